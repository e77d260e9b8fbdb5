package androidx.databinding;

/**
 * The mapper the data-binding compiler generates for the app module: DataBindingUtil loads it by this name and it hands
 * on to the app's own at.calbedor.connect.DataBinderMapperImpl. No data-binding compiler runs in this build, so it is
 * written out like the other generated binding classes of the project.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new at.calbedor.connect.DataBinderMapperImpl());
    }
}
