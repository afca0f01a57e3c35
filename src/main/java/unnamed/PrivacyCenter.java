package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.obraren.game.web.R;

/**
 * The privacy centre of the app's screen: the agreement to the privacy policy, the texts of the user
 * agreement and the privacy policy, the third-party SDKs, feedback, and logout, which takes the
 * agreement back.
 */
public class PrivacyCenter {

    public static class Manager {
        private static Manager instance;
        private final Activity host;

        private Manager(Activity host) {
            this.host = host;
        }

        /** The privacy centre shows its pages over the given screen. */
        public static void init(Activity host) {
            instance = new Manager(host);
        }

        /** The privacy centre, or null before a screen has set it up. */
        public static Manager getInstance() {
            return instance;
        }

        public boolean isPrivacyAgree() {
            return AppState.INSTANCE.getPrivacyAgreed();
        }

        /** Asks for the agreement: agreeing stores it and runs onAgreed, refusing closes the screen. */
        public void requestAgreement(Runnable onAgreed) {
            new AlertDialog.Builder(host)
                    .setTitle(R.string.privacy_agreement_title)
                    .setMessage(R.string.privacy_agreement)
                    .setCancelable(false)
                    .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                        AppState.INSTANCE.setPrivacyAgreed(true);
                        onAgreed.run();
                    })
                    .setNegativeButton(R.string.privacy_refuse, (dialog, which) -> host.finish())
                    .show();
        }

        public void showUserAgreement() {
            showPage(R.string.privacy_user_agreement_title, R.string.privacy_user_agreement);
        }

        public void showPrivacyPolicy() {
            showPage(R.string.privacy_policy_title, R.string.privacy_policy);
        }

        public void showSdkSetting() {
            new AlertDialog.Builder(host)
                    .setTitle(R.string.privacy_sdk_title)
                    .setItems(R.array.privacy_sdks, null)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }

        public void showFeedback() {
            showPage(R.string.privacy_feedback_title, R.string.privacy_feedback);
        }

        /** Takes the agreement back, clears the play times and closes the screen. */
        public void logout() {
            AppState.INSTANCE.setPrivacyAgreed(false);
            AppState.INSTANCE.resetTimes();
            host.finish();
        }

        private void showPage(int titleId, int textId) {
            new AlertDialog.Builder(host)
                    .setTitle(titleId)
                    .setMessage(textId)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
