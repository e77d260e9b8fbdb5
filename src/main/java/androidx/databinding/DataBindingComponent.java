package androidx.databinding;

/**
 * The interface the data-binding compiler generates for an app whose binding adapters are
 * instance methods (here SpinnerBindingAdapter and InverseSpinnerBindings): the generated
 * *BindingImpl classes ask it for those adapter objects; the app's BindingComponent implements it.
 * No data-binding compiler runs in this build, so it is written out like the other generated
 * binding classes of the project.
 */
public interface DataBindingComponent {
    at.calbedor.connect.bindingAdapters.SpinnerBindingAdapter getSpinnerBindingAdapter();

    at.calbedor.connect.bindingAdapters.InverseSpinnerBindings getInverseSpinnerBindings();
}
