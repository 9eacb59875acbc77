package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * UdpSendHandler的执行
 *         
 */
public final class UdpSendTask extends BaseTask {
    public static final int REQUEST_CODE = -131099;
    
    public UdpSendTask(UdpSendHandler handler, String address, String logInfo, TaskCallback callback) {
        super(0);
        this.handler = handler;
        this.address = address;
        this.payload = logInfo;
        this.callback = callback;
    }

    final UdpSendHandler handler;
    
    final String address;
    
    final String payload;
    
    final TaskCallback callback;
    
    @Override
    public void execute() {
        try {

            // onStart2 fires first, so callers get it even when the address is then rejected.
            callback.onStart2();

            if (StringUtil.isEmpty(address)) {
                callback.onError(-1, "地址不能为空！");
                return;
            }

            // Rejects a missing colon or one at the start. For example, ":8080" has no host.
            if (StringUtil.trim(address).indexOf(":") <= 0) {
                callback.onError(-1, "地址格式不正确！");
                return;
            }

            // 地址格式为 host:port
            String[] addr = StringUtil.trim(address).split(":");
            // Exactly one colon is allowed. "a:b:c" splits into three parts and fails.
            if (addr.length != 2) {
                callback.onError(-1, "地址有误！");
                return;
            }

            // The socket is closed in finally even if the host lookup or send throws.
            DatagramSocket s = new DatagramSocket();
            try {
                DatagramPacket p = new DatagramPacket(
                        payload.getBytes(),
                        payload.getBytes().length,
                        InetAddress.getByName(addr[0]),
                        Integer.parseInt(addr[1]));
                s.send(p);
            } finally {
                s.close();
            }
            
            Logger.log("tracer", "[UDP]"+payload);

            callback.onResult(null);

        } catch (Exception e) {
            // An unknown host, a non-numeric or out-of-range port, and a null payload all end here
            // as -1.
            callback.onError(-1, "请求出错！");
        }
    }
    
    @Override
    public void cancel() {
        cancelled = true;
        super.cancel();
    }
    
    @Override
    public int getCode() {
        return REQUEST_CODE;
    }
    
}
