/*
 * Looks up the service address through the getServerAddr SOAP operation and records it as
 * ServerConfig.serviceUrl. configureAndExecute first writes the credentials and endpoint into
 * static ServerConfig fields, which persist across requests. It then starts the call with only the
 * auth header as body.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class GetServerAddrRequest extends SoapRequestDefaults {
    @Override
    public final String getMethodName() {
        return "getServerAddr";
    }

    public final void configureAndExecute(String authUser, String authImsi, String authPassword, String endpointUrl) {
        ServerConfig.authUser = authUser;
        ServerConfig.authImsi = authImsi;
        ServerConfig.authPassword = authPassword;
        ServerConfig.customEndpoint = endpointUrl;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            ServerInfo serverInfo = new ServerInfo();
            SoapObject soap = (SoapObject) result;
            serverInfo.url = soap.getPropertyAsString("serverAddr");
            // replaceAll removes every "?wsdl" occurrence, so "svc?wsdl" becomes "svc". An address
            // StringUtil.isNotEmpty rejects is returned as read, and ServerConfig.serviceUrl is
            // not touched.
            if (StringUtil.isNotEmpty(serverInfo.url)) {
                // strip the "?wsdl" suffix and remember the address as the service url
                serverInfo.url = ServerConfig.serviceUrl = serverInfo.url.replaceAll("\\?wsdl", "");
            }
            // The status code is parsed into port, and a non-numeric value ends in onError.
            serverInfo.port = Integer.parseInt(soap.getPropertyAsString("status"));
            callback.onSuccess(serverInfo);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        return rootObject;
    }
}
