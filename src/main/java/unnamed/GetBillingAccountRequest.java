/*
 * Asks for the billing account and its status, sending only the auth header, and returns them in
 * an ArticleRecord; getTimeout starts the call.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class GetBillingAccountRequest
		extends SoapRequestDefaults {

	@Override
	public void onSoapResult(AttributeContainer result) {
		try {
			ArticleRecord ret = new ArticleRecord();

			SoapObject rs = (SoapObject) result;
			int nResult = Integer.parseInt(rs.getPrimitivePropertyAsString("status"));
			ret.views = nResult;
			ret.url = rs.getPrimitivePropertyAsString("retMsg");
			// Only a status of 0 carries billingAccount and billingAccountSts; any other value
			// gives empty strings, while views and url still hold the status and retMsg.
			if (nResult == 0) {
				ret.title = rs.getPrimitivePropertyAsString("billingAccount");
				ret.author = rs.getPrimitivePropertyAsString("billingAccountSts");//当0,表示成功,获取到了计费账号及状态
			} else {
				ret.title = "";
				ret.author = "";
			}

			this.callback.onSuccess(ret);
		} catch (Exception ex) {
			ex.printStackTrace();
			this.callback.onError(-1, ex.toString());
		}
	}

	@Override
	public String getMethodName() {
		return "GetBillingAccount";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soap = super.buildAuthHeader();
		return soap;
	}

	public void getTimeout() {
		super.execute(true);
	}

}
