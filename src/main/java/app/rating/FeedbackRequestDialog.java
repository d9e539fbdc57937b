/*
 * A positive answer opens a mail chooser addressed to the helper's email, with a subject built
 * from a string resource, the package name, the version code and the device language. A negative
 * answer only closes the dialog.
 */
package app.rating;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.fendenia.checklist.baby.R;

import java.util.Locale;

public class FeedbackRequestDialog extends ChoiceDialog {
    public FeedbackRequestDialog(int layout) {
        super(layout);
    }

    @Override
    public void onPositiveClick() {
        // listener must be a RatingActionListener because it is cast without a check. With no
        // listener or an empty email, the dialog only closes.
        if (listener != null) {
            RatingHelper helper = ((RatingActionListener) listener).helper;
            String email = helper.email;
            if (email != null && !email.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                String language = Locale.getDefault().getLanguage();
                String packageName = helper.activity.getPackageName();
                PackageManager packageManager = helper.activity.getPackageManager();
                String versionCode;
                try {
                    versionCode = Integer.toString(
                            packageManager.getPackageInfo(helper.activity.getPackageName(), 0).versionCode);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    versionCode = null;
                }
                // Only the subject resource is URI-encoded; the other parts are joined with
                // underscores as they are. For version code 12 and language "en", the subject ends
                // with "_12_en".
                intent.setData(Uri.parse("mailto:".concat(email).concat("?subject=")
                        .concat(Uri.encode(helper.activity.getResources()
                        .getString(R.string.feedback_subject))).concat("_")
                        .concat(packageName).concat("_").concat(versionCode).concat("_").concat(language)));
                AppCompatActivity activity = helper.activity;
                activity.startActivity(Intent.createChooser(intent,
                        activity.getResources().getText(R.string.action_send_email)));
            }
        }
        dismiss();
    }

    @Override
    public void onNegativeClick() {
        dismiss();
    }
}
