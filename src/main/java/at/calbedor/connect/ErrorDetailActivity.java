/*
 * Hosts ErrorDetailFragment for one facility error or warning, chosen by intent extras, and closes
 * when the fragment calls onQuitError or the up arrow is pressed. The title comes from
 * PARAM_IS_ERROR and falls back to the error title when the extra is absent. Each pause cancels
 * pending EvoRestClient requests.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import at.calbedor.connect.fragments.ErrorDetailFragment;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.utils.CommonUtils;

public class ErrorDetailActivity extends AppCompatActivity implements ErrorDetailFragment.ErrorDetailCallback {
  public static final String PARAM_FACILITY_ID = "facilityId";
  public static final String PARAM_ERROR_ID = "errorId";
  public static final String PARAM_IS_ERROR = "isError";

  private static final String TAG = "ErrorDetailActivity";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_error_list);

    CommonUtils.adjustFontScale(this);

    setSupportActionBar(findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    if (getIntent().getBooleanExtra(PARAM_IS_ERROR, true)) {
      getSupportActionBar().setTitle(R.string.error_details);
    } else {
      getSupportActionBar().setTitle(R.string.warning_details);
    }

    // Missing facility or error ids default to 0.
    ErrorDetailFragment fragment = ErrorDetailFragment.newInstance(getIntent().getIntExtra(PARAM_FACILITY_ID, 0), getIntent().getIntExtra(PARAM_ERROR_ID, 0));
    // replace swaps out any fragment already in the frame, and commitAllowingStateLoss does not
    // throw if state has already been saved.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(
            R.id.content_frame,
            fragment,
            "ErrorDetailFragment")
        .commitAllowingStateLoss();
  }

  @Override
  protected void onPause() {
    super.onPause();

    // Runs on every pause, so requests still pending when the screen leaves the foreground are
    // dropped.
    EvoRestClient.cancelAllRequests();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    switch (id) {
      case android.R.id.home:
        finish();
        break;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onQuitError() {
    finish();
  }
}
