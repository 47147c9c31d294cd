package velvazo.helloworld;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final SaveConstantClickListener config;

    NoOpDialogListener(SaveConstantClickListener appconfig) {
        config = appconfig;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    	
    }
}
