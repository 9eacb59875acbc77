/*
 * Handles the two buttons of the delete confirm dialog, and both buttons close it.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class DeleteAccountDialogListener implements ExitListener
{
    final ExitDialog dialog;
    final AccountManagerPage page;
    
    DeleteAccountDialogListener(final AccountManagerPage page, final ExitDialog dialog) {
        super();
        this.page = page;
        this.dialog = dialog;
    }
    
    @Override
    public final void onConfirm(final View view) {
        final NoteRecord noteRecord = new NoteRecord();
        // Deletes whatever number is in the manager page's account field, which case 66 fills; the
        // dialog is cancelled once the request is started, without waiting for its result.
        noteRecord.note = this.page.accountEdit.getText().toString();
        ((BaseBusinessActivity)this.page.activity).delBillingAccountUIAction.saveNote(noteRecord, new DeleteAccountCallback(this));
        this.dialog.cancel();
    }
    
    @Override
    public final void onCancel(final View view) {
        this.dialog.cancel();
    }
}
