/*
 * Dialog that collects a bookmark title and reports the choice through BookmarkCallback, closing
 * itself either way.
 */
package d8;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.belmerel.muntakhabahadees.R;

import f8.BookmarkCallback;

/** Asks for a bookmark's title: Save hands the page and the title on, Cancel hands nothing. */
public class BookmarkDialog extends Dialog {
    public BookmarkDialog(Context context, BookmarkCallback callback, Integer page) {
        super(context);
        setContentView(R.layout.dialog_bookmark);
        EditText etTitle = findViewById(R.id.etTitle);
        findViewById(R.id.btnSave).setOnClickListener(view -> {
            // page is unboxed here, so a null page throws on Save; the callback runs before the
            // dialog is dismissed.
            callback.onSave(page, etTitle.getText().toString());
            dismiss();
        });
        findViewById(R.id.btnCancel).setOnClickListener(view -> {
            callback.onCancel();
            dismiss();
        });
    }
}
