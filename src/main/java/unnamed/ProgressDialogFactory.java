/*
 * Creates a ProgressDialog for the given context, makes it non-cancelable and returns it as an
 * AlertDialog without showing it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.polestar.core.widget.ProgressDialog;

public class ProgressDialogFactory {

    /**
     * 创建并初始化进度对话框。
     * @param context 上下文
     */
    public static AlertDialog createProgressDialog(Context context) {
        long startTime = System.currentTimeMillis();
        AlertDialog progressDialog = new ProgressDialog(context);
        // With cancelable off, the back key cannot dismiss the dialog, so the caller has to
        // dismiss it in code.
        progressDialog.setCancelable(false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1685447167833L) {
            System.out.println(endTime - startTime + "ms)");
        }
        return progressDialog;
    }
}
