/*
 * Stand-in for com.afollestad.materialdialogs.AlertDialogWrapper (material-dialogs), which no
 * registry serves here. Written from its caller in this app (MineActivity's logout dialog): each
 * call is handed on to android.app.AlertDialog.Builder.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogWrapper {

    public static class Builder {

        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Creates the dialog, shows it and returns it.
         */
        public Dialog show() {
            return builder.show();
        }
    }
}
