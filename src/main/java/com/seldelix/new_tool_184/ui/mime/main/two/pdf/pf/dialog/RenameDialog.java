/*
 * Prefills the current name without its extension. On confirm it trims the input, renames the file
 * within its folder while keeping the old extension, reports the new File to the listener and
 * closes. setFilePath and setRenameListener must both be called before confirm.
 */
package com.seldelix.new_tool_184.ui.mime.main.two.pdf.pf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyjc.ybzs.R;

import java.io.File;

/** Asks for a file's new name; the extension is kept. */
public class RenameDialog extends Dialog {
    private final EditText etName;
    private RenameListener renameListener;
    private String filePath;

    public interface RenameListener {
        void reNameSucceed(File file);
    }

    public RenameDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_rename);
        etName = findViewById(R.id.et_name);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> rename());
    }

    public void setRenameListener(RenameListener renameListener) {
        this.renameListener = renameListener;
    }

    public RenameDialog setFilePath(String filePath) {
        this.filePath = filePath;
        etName.setText(FileUtils.getFileNameNoExtension(filePath));
        return this;
    }

    private void rename() {
        String name = etName.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.showShort("请输入文件名");
            return;
        }
        String extension = FileUtils.getFileExtension(filePath);
        // For example, path /d/old.txt with input new gives new.txt, and a file with no extension
        // gets none added.
        String newName = extension.isEmpty() ? name : name + "." + extension;
        // On failure a toast shows and the dialog stays open for another try.
        if (!FileUtils.rename(filePath, newName)) {
            ToastUtils.showShort("重命名失败");
            return;
        }
        renameListener.reNameSucceed(new File(new File(filePath).getParent(), newName));
        dismiss();
    }
}
