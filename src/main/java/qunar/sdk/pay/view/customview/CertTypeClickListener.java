/*
 * Handles a pick in the certificate-type list dialog by updating the shown type name and the
 * certificate-number input filter, then closes the dialog.
 */
package qunar.sdk.pay.view.customview;

import android.content.DialogInterface;

class CertTypeClickListener implements DialogInterface.OnClickListener
{
    final NeedPayView view;
  
    CertTypeClickListener(NeedPayView needpayview)
    {
        view = needpayview;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        if(view.selectedCertType != i)
        {
            // The assignment inside the index stores the new selection before its name is looked
            // up.
            view.idType.getTvContent().setText(view.idTypeNames[view.selectedCertType = i]);
        }
        // Runs even when the same item is picked again, so the filter is reapplied either way.
        view.setInputFilterForCertNum(view.idTypeNames[view.selectedCertType]);
        dialoginterface.dismiss();
    }
}
