/*
 * Sends DelBillingAccount with the record's note as billingAccount and reports a ScoredLabel of
 * status and message, built the same way as the add and edit billing requests.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class DelBillingAccountRequest extends SoapRequestDefaults {

	NoteRecord billingAccount;

	@Override
	public String getMethodName() {
		return "DelBillingAccount";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soapobject = buildAuthHeader();
		SoapObject soapobject1 = new SoapObject("http://webservices.example", "in0");
		// A null billingAccount throws a NullPointerException here.
		soapobject1.addProperty("billingAccount", billingAccount.note);
		soapobject.addSoapObject(soapobject1);
		return soapobject;
	}

	public void setBillingAccount(NoteRecord billingaccount) {
		billingAccount = billingaccount;
		execute(true);
	}

	@Override
	public void onSoapResult(AttributeContainer attributecontainer) {
		try {
			ScoredLabel scoredlabel = new ScoredLabel();
			SoapObject soapobject = (SoapObject) attributecontainer;
			// A non-numeric status, or a reply that is not a SoapObject, is caught and reported as
			// onError(-1, ...).
			scoredlabel.score = Integer.parseInt(soapobject.getPropertyAsString("status"));
			scoredlabel.label = soapobject.getPropertyAsString("retMsg");
			callback.onSuccess(scoredlabel);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError(-1, e.toString());
		}
	}

}
