/*
 * Binds an HTTP server and a UDP socket on the loopback address, starts a daemon thread that
 * stores each datagram's text in ptzCommands, and then seeds the store. handle sends every POST to
 * soap, which reads the child elements of in0 into a name-to-text map, with nil read as null.
 * Unless the method is in NO_LOGIN, soap checks the header's auth account and password against the
 * account's stored MD5. answer then runs under the server's lock, fills an ordered map that write
 * turns into nested XML (list entries become item elements), and sets status to "0" or "1" unless
 * a case set it. A Fault becomes a soap:Fault sent with HTTP 500.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the camera platform the app talks to: its SOAP service (the entry server that
 * hands out the service address and the business server behind it, in one), the files whose URLs
 * it gives (preview and alarm pictures, alarm videos, the update package), and the UDP port that
 * takes PTZ commands. Plain JDK. It answers from its own memory, so an answer follows from the
 * calls before it: an account registered can log in, a device added is listed, a name changed
 * stays changed. It commands no camera.
 *
 * Alone: java stubs/server/standin/StandInServer.java [port] (0 or nothing: a free port).
 */
public final class StandInServer {
	static final String BAD_LOGIN = "非法的用户名和密码";
	private static final String NS = "http://webservices.example";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	private static final List<String> NO_LOGIN = Arrays.asList("CustomAdd", "PhoneAuth", "CheckAuthCode", "GetAreaInfo",
			"ResetPswd", "GetCityList", "getAlarmInfo", "getNoticeInfo");

	public static final class Device {
		public String mpId;
		public String puId;
		public String puSn;
		public String name;
		public String online = "1";
		public String ptz = "1";
		public String billingStat = "1";
		public String alarmStatus = "0";
		public String logoutAlarmStatus = "0";
		public String lineNumber = "1";
		public String ssid = "home";
		public String security = "3";
		public String wifiPassword = "";
		public String audioFlag = "1";
		public String qualityId = "1";
		public String alarmPolicy = "0";
		public final List<Map<String, Object>> alarmTimes = new ArrayList<Map<String, Object>>();
		public final List<String[]> sdcards = new ArrayList<String[]>();
	}

	public static final class Account {
		public String name;
		public String passwordMd5;
		public String userType = "0";
		public String loginNotice = "1";
		public String puLogoutNotice = "1";
		public String alarmNotice = "1";
		public String billingAccount;
		public final List<Device> devices = new CopyOnWriteArrayList<Device>();
	}

	public static final class Alarm {
		public String id;
		public Device device;
		public String time;
		public String code = "1";
		public boolean video;
	}

	public final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	public final Map<String, String> authCodes = new LinkedHashMap<String, String>();
	public final List<Alarm> alarms = new CopyOnWriteArrayList<Alarm>();
	public final List<String[]> notices = new CopyOnWriteArrayList<String[]>();
	public final List<String> ptzCommands = new CopyOnWriteArrayList<String>();
	/** The version a login or a version check offers, or null when the app is up to date. */
	public String newVersion;

	private final HttpServer http;
	private final DatagramSocket udp;
	private final Random random = new Random();
	private int nextDevice = 1;

	private StandInServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		udp = new DatagramSocket(0, InetAddress.getLoopbackAddress());
		http.createContext("/", this::handle);
		http.start();
		Thread ptz = new Thread(this::takePtz, "standin-ptz");
		ptz.setDaemon(true);
		ptz.start();
		seed();
	}

	public static StandInServer start(int port) {
		try {
			return new StandInServer(port);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static void main(String[] args) {
		StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("service " + server.serviceUrl());
		System.out.println("accounts " + server.accounts.keySet() + ", password 123456 (guest cities: 1234)");
	}

	public void stop() {
		http.stop(0);
		udp.close();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public String serviceUrl() {
		return baseUrl() + "/wsformcu/services/GEForMcu";
	}

	// ---------------------------------------------------------------- the store

	/** A primary account with two cameras, their alarms, two notices, and the demo cities. */
	private void seed() {
		Account demo = addAccount("13900000001", "123456");
		Device door = addDevice(demo, "SN0000000001", "客厅");
		addDevice(demo, "SN0000000002", "门口").online = "0";
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		long now = System.currentTimeMillis();
		for (int d = 0; d < 3; d++) {
			String date = day.format(new Date(now - d * 86400000L));
			addAlarm(door, date + " 09:1" + d + ":00", false);
			addAlarm(door, date + " 18:2" + d + ":00", d == 0);
		}
		notices.add(new String[] { "1", "系统维护通知", "今晚23:00至24:00系统维护，期间暂停服务。", day.format(new Date(now)) });
		notices.add(new String[] { "2", "新功能上线", "告警消息现在可以查看录像。", day.format(new Date(now - 86400000L)) });
		for (String[] city : new String[][] { { "010", "北京", "guest_bj" }, { "021", "上海", "guest_sh" } }) {
			Account guest = addAccount(city[2], "1234");
			guest.userType = "1";
			addDevice(guest, "SN" + city[0] + "000001", city[1] + "天安门");
			addDevice(guest, "SN" + city[0] + "000002", city[1] + "火车站");
		}
	}

	public synchronized Account addAccount(String name, String password) {
		Account account = new Account();
		account.name = name;
		account.passwordMd5 = md5(password);
		accounts.put(name, account);
		return account;
	}

	public synchronized Device addDevice(Account account, String sn, String name) {
		Device device = new Device();
		device.puId = String.format("PU%016d", nextDevice++);
		device.mpId = device.puId + "01";
		device.puSn = sn;
		device.name = name;
		device.sdcards.add(new String[] { "1", "29.5", "3.2", "0" });
		account.devices.add(device);
		return device;
	}

	public Alarm addAlarm(Device device, String time, boolean video) {
		Alarm alarm = new Alarm();
		alarm.id = String.valueOf(alarms.size() + 1);
		alarm.device = device;
		alarm.time = time;
		alarm.video = video;
		alarms.add(0, alarm);
		return alarm;
	}

	static String md5(String s) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private Device device(Account account, String id) {
		for (Device d : account.devices) {
			if (d.mpId.equals(id) || d.puId.equals(id)) {
				return d;
			}
		}
		return null;
	}

	/** The account's own camera, or a demo city's, which every signed-in account may play. */
	private Device playable(Account account, String id) {
		Device d = device(account, id);
		for (Account guest : accounts.values()) {
			if (d == null && "1".equals(guest.userType)) {
				d = device(guest, id);
			}
		}
		return d;
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if ("POST".equals(exchange.getRequestMethod())) {
				soap(exchange);
			} else if (path.startsWith("/files/")) {
				send(exchange, 200, path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream", file(path));
			} else if (path.equals("/download/help.html")) {
				send(exchange, 200, "text/html; charset=utf-8", "<html><body><h1>帮助</h1><p>登录后在设备列表中点选设备即可观看。</p></body></html>"
						.getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 404, "text/plain", "not here".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** A picture in a colour of its own name; any other file, some bytes of its name. */
	private static byte[] file(String path) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (path.endsWith(".jpg")) {
			BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setColor(new Color(path.hashCode() & 0x7f7f7f | 0x404040));
			g.fillRect(0, 0, 160, 120);
			g.dispose();
			ImageIO.write(image, "jpg", out);
		} else {
			for (int i = 0; i < 64; i++) {
				out.write(path.getBytes(StandardCharsets.UTF_8));
			}
		}
		return out.toByteArray();
	}

	private void takePtz() {
		byte[] buffer = new byte[1024];
		while (!udp.isClosed()) {
			try {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				udp.receive(packet);
				ptzCommands.add(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
			} catch (IOException e) {
				return;
			}
		}
	}

	// ---------------------------------------------------------------- SOAP

	private static final class Fault extends Exception {
		Fault(String message) {
			super(message);
		}
	}

	private void soap(HttpExchange exchange) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(readAll(exchange.getRequestBody())));
		Element body = child(doc.getDocumentElement(), "Body");
		Element header = child(doc.getDocumentElement(), "Header");
		Element call = firstElement(body);
		String method = call.getLocalName();
		Element in0 = child(call, "in0");
		Map<String, String> in = new LinkedHashMap<String, String>();
		for (Node n = in0 == null ? null : in0.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				in.put(n.getLocalName(), "true".equals(((Element) n).getAttributeNS(XSI, "nil")) ? null : n.getTextContent());
			}
		}
		Element auth = header == null ? null : child(header, "auth");
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		String reply;
		try {
			Account account = null;
			if (!NO_LOGIN.contains(method)) {
				account = login(auth == null ? null : text(auth, "account"), auth == null ? null : text(auth, "password"));
			}
			synchronized (this) {
				answer(method, account, in, in0, out);
			}
			StringBuilder xml = new StringBuilder();
			write(xml, "out", out);
			reply = "<ns:" + method + "Response xmlns:ns=\"" + NS + "\">" + xml + "</ns:" + method + "Response>";
		} catch (Fault f) {
			reply = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(f.getMessage())
					+ "</faultstring></soap:Fault>";
		}
		String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsi=\"" + XSI + "\"><soap:Body>" + reply + "</soap:Body></soap:Envelope>";
		send(exchange, reply.startsWith("<soap:Fault>") ? 500 : 200, "text/xml; charset=utf-8", envelope.getBytes(StandardCharsets.UTF_8));
	}

	private synchronized Account login(String name, String password) throws Fault {
		Account account = name == null ? null : accounts.get(name);
		if (account == null || password == null || !account.passwordMd5.equals(md5(password))) {
			throw new Fault(BAD_LOGIN);
		}
		return account;
	}

	private void answer(String m, Account a, Map<String, String> in, Element in0, Map<String, Object> out) throws Fault {
		String ok = "0";
		switch (m) {
		case "getServerAddr":
			out.put("serverAddr", serviceUrl() + "?wsdl");
			break;
		case "login":
		case "checkVersion":
			out.put("newVersionFlag", newVersion == null ? "0" : "1");
			if (m.equals("login")) {
				out.put("userType", a.userType);
			}
			out.put("nenwVersionCode", newVersion);
			out.put("pkNecessary", "0");
			out.put("pkUpgradeDescription", newVersion == null ? null : "版本 " + newVersion);
			out.put("pkUpgradeUrl", newVersion == null ? null : baseUrl() + "/files/SurfingEyes-" + newVersion + ".apk");
			break;
		case "ChangePassword":
			a.passwordMd5 = in.get("newPassword");
			break;
		case "PhoneAuth": {
			String code = String.format("%06d", random.nextInt(1000000));
			authCodes.put(in.get("phoneNum"), code);
			boolean known = accounts.containsKey(in.get("phoneNum"));
			if ("1".equals(in.get("type")) == known) {
				ok = "1";
				out.put("retMsg", known ? "该号码已注册" : "该号码未注册");
			} else {
				out.put("retMsg", "验证码已发送");
			}
			// The code goes to the phone by SMS (authCodes here), not in the answer.
			out.put("authCode", null);
			break;
		}
		case "CheckAuthCode":
			ok = codeMatches(in.get("phoneNum"), in.get("authenticationCode")) ? "0" : "1";
			out.put("retMsg", ok.equals("0") ? "验证成功" : "验证码错误");
			break;
		case "GetAreaInfo": {
			List<Object> areas = new ArrayList<Object>();
			String[][] names = { { "0101", "北京" }, { "0102", "上海" }, { "0103", "广州" } };
			for (String[] area : names) {
				areas.add(map("areaId", area[0], "areaName", area[1], "parentAreaId", in.get("parentAreaId")));
			}
			out.put("areaInfoList", areas);
			break;
		}
		case "CustomAdd": {
			String phone = in.get("phoneNum");
			if (!codeMatches(phone, in.get("authenticationCode")) || accounts.containsKey(phone)) {
				ok = "1";
				out.put("respMsg", "注册失败");
				out.put("userAccount", null);
				out.put("userPassword", null);
				break;
			}
			String password = String.format("%06d", random.nextInt(1000000));
			addAccount(phone, password);
			authCodes.remove(phone);
			out.put("respMsg", "注册成功");
			out.put("userAccount", phone);
			out.put("userPassword", password);
			break;
		}
		case "ResetPswd": {
			Account account = accounts.get(in.get("phoneNum"));
			if (account == null || !codeMatches(in.get("phoneNum"), in.get("authenticationCode"))) {
				ok = "1";
				out.put("retMsg", "验证码错误");
				break;
			}
			account.passwordMd5 = in.get("newPassword");
			authCodes.remove(in.get("phoneNum"));
			out.put("retMsg", "密码已重置");
			break;
		}
		case "PreAcceptance":
			out.put("respMsg", "已受理");
			break;
		case "GetCityList": {
			List<Object> cities = new ArrayList<Object>();
			for (Account guest : accounts.values()) {
				if ("1".equals(guest.userType)) {
					String city = guest.devices.get(0).name.substring(0, 2);
					cities.add(map("cityName", city, "cityId", guest.devices.get(0).puSn.substring(2, 5), "userName", guest.name,
							"password", "1234", "serverUrl", serviceUrl() + "?wsdl"));
				}
			}
			out.put("cityCount", String.valueOf(cities.size()));
			out.put("cityList", cities);
			break;
		}
		case "getMpList":
		case "GetMpListForMap":
		case "GetMpListByGroupId": {
			List<Device> page = page(a.devices, in.get("pageCount"), in.get("pageNum"));
			List<Object> list = new ArrayList<Object>();
			for (Device d : page) {
				list.add(map("downloadFlag", "1", "mptype", "0", "billingStat", d.billingStat, "latitude", "39.9", "longitude",
						"116.4", "mpId", d.mpId, "mpName", d.name, "onlineFlag", d.online, "playbackFlag", "1", "ptzFlag", d.ptz,
						"alarmStatus", d.alarmStatus, "puSn", d.puSn, "previewImgUrl", baseUrl() + "/files/preview-" + d.mpId + ".jpg",
						"lineNumber", d.lineNumber));
			}
			out.put("mpCount", String.valueOf(a.devices.size()));
			out.put("userMpList", list);
			break;
		}
		case "GetGroupList":
			out.put("groupCount", "1");
			out.put("groupList", list(map("groupId", "1", "groupName", "全部", "mpCount", String.valueOf(a.devices.size()), "pId", "0")));
			break;
		case "getMpListForAlarm": {
			List<Object> list = new ArrayList<Object>();
			for (Device d : a.devices) {
				list.add(map("mpId", d.mpId, "mpName", d.name));
			}
			out.put("mpListForAlarm", list);
			break;
		}
		case "GetVauUrl": {
			Device d = playable(a, in.get("mpId"));
			if (d == null || "0".equals(d.online)) {
				ok = "1";
			}
			out.put("videoPlayUrl", d == null ? null : "rtsp://127.0.0.1/live/" + d.mpId);
			out.put("ptzUrl", "127.0.0.1:" + udp.getLocalPort());
			break;
		}
		case "GetImageEncodeParam": {
			Device d = need(playable(a, in.get("mpId")));
			String[][] params = { { "1", "高清" }, { "2", "标清" }, { "3", "流畅" } };
			List<Object> list = new ArrayList<Object>();
			for (String[] p : params) {
				list.add(map("inUse", p[0].equals(d.qualityId) ? "1" : "0", "paramId", p[0], "paramName", p[1]));
			}
			out.put("imageEncodeParamList", list);
			out.put("audioFlag", d.audioFlag);
			out.put("retMsg", "ok");
			break;
		}
		case "SetImageEncodeParam": {
			Device d = need(playable(a, in.get("mpId")));
			d.qualityId = in.get("paramId");
			d.audioFlag = in.get("audioFlag");
			out.put("retMsg", "ok");
			break;
		}
		case "GetWifiInfo": {
			Device d = need(a, in.get("puId"));
			// What the camera sees: the network it uses, and the neighbours', secured (3) or open (0).
			List<Object> networks = list(map("inUse", "1", "security", d.security, "signal", "80", "ssid", d.ssid));
			for (String[] near : new String[][] { { "office", "3", "60" }, { "guest", "0", "40" } }) {
				if (!near[0].equals(d.ssid)) {
					networks.add(map("inUse", "0", "security", near[1], "signal", near[2], "ssid", near[0]));
				}
			}
			out.put("retMsg", "ok");
			out.put("wifiList", networks);
			break;
		}
		case "SetWifiInfo": {
			Device d = need(a, in.get("puId"));
			d.ssid = in.get("ssid");
			d.security = in.get("security");
			d.wifiPassword = in.get("password");
			out.put("retMsg", "ok");
			break;
		}
		case "PuAdd": {
			String sn = in.get("puSn");
			for (Account other : accounts.values()) {
				for (Device d : other.devices) {
					if (d.puSn.equals(sn)) {
						out.put("status", "1");
						out.put("retMsg", "该设备已被添加");
						out.put("needSetWifiFlag", "0");
						return;
					}
				}
			}
			Device d = addDevice(a, sn, in.get("puName"));
			d.online = "0";
			ok = "1";
			out.put("retMsg", "添加成功");
			out.put("needSetWifiFlag", "1");
			break;
		}
		case "getPuStatus": {
			Device found = null;
			for (Device d : a.devices) {
				if (d.puSn.equals(in.get("puSn"))) {
					found = d;
				}
			}
			if (found == null) {
				ok = "1";
			} else {
				found.online = "1";
			}
			out.put("retMsg", found == null ? "设备不存在" : "设备在线");
			break;
		}
		case "ModifyMpName":
			need(a, in.get("mpId")).name = in.get("mpName");
			break;
		case "DelMP":
			a.devices.remove(need(a, in.get("mpid")));
			out.put("retMsg", "ok");
			break;
		case "ChangePuSn": {
			Device d = need(a, in.get("mpId"));
			if (!d.puSn.equals(in.get("oldPuSn"))) {
				ok = "1";
			} else {
				d.puSn = in.get("newPuSn");
			}
			out.put("retMsg", ok.equals("0") ? "ok" : "序列号不符");
			break;
		}
		case "SetMpBillingStat":
			need(a, in.get("mpId")).billingStat = in.get("billingStat");
			out.put("retMsg", "ok");
			break;
		case "getSDCardInfo": {
			Device d = need(a, in.get("puId"));
			List<Object> list = new ArrayList<Object>();
			for (String[] card : d.sdcards) {
				list.add(map("availableCapacity", card[2], "capacity", card[1], "diskNumber", card[0], "status", card[3]));
			}
			out.put("retMsg", "ok");
			out.put("sdcardList", list);
			break;
		}
		case "FormatSDCard":
			for (String[] card : need(a, in.get("puId")).sdcards) {
				if (card[0].equals(in.get("diskNumber"))) {
					card[2] = card[1];
				}
			}
			out.put("retMsg", "ok");
			break;
		case "GetAlarmInList": {
			List<Object> list = new ArrayList<Object>();
			for (Device d : page(a.devices, in.get("pageCount"), in.get("pageNum"))) {
				list.add(map("puName", d.name, "channelId", "1", "alarmStatus", d.alarmStatus, "puId", d.puId,
						"puLogoutAlarmStatus", d.logoutAlarmStatus));
			}
			out.put("alarmInList", list);
			out.put("count", String.valueOf(a.devices.size()));
			break;
		}
		case "SetAlarmStatus": {
			Device d = need(a, in.get("puId"));
			d.alarmStatus = in.get("status");
			break;
		}
		case "GetAlarmList": {
			List<Alarm> found = new ArrayList<Alarm>();
			for (Alarm alarm : alarms) {
				if (a.devices.contains(alarm.device) && (in.get("mpId") == null || alarm.device.mpId.equals(in.get("mpId")))
						&& (in.get("startTime") == null || alarm.time.compareTo(in.get("startTime")) >= 0)
						&& (in.get("endTime") == null || alarm.time.substring(0, 16).compareTo(in.get("endTime")) <= 0)) {
					found.add(alarm);
				}
			}
			List<Object> list = new ArrayList<Object>();
			for (Alarm alarm : page(found, in.get("pageCount"), in.get("pageNum"))) {
				list.add(alarm(alarm));
			}
			out.put("alarmList", list);
			out.put("alarmNum", String.valueOf(found.size()));
			break;
		}
		case "getAlarmInfo": {
			Alarm found = null;
			for (Alarm alarm : alarms) {
				if (alarm.id.equals(in.get("alarmId"))) {
					found = alarm;
				}
			}
			if (found == null) {
				ok = "1";
			}
			out.put("retMsg", found == null ? "告警不存在" : "ok");
			out.put("alarmInfo", found == null ? null : alarm(found));
			break;
		}
		case "getNoticeList": {
			List<Object> list = new ArrayList<Object>();
			for (String[] n : notices) {
				list.add(notice(n));
			}
			out.put("retMsg", "ok");
			out.put("noticeList", list);
			break;
		}
		case "getNoticeInfo": {
			String[] found = null;
			for (String[] n : notices) {
				if (n[0].equals(in.get("alarmId"))) {
					found = n;
				}
			}
			if (found == null) {
				ok = "1";
			}
			out.put("retMsg", found == null ? "公告不存在" : "ok");
			out.put("noticeInfo", found == null ? null : notice(found));
			break;
		}
		case "GetBusinessCtnt":
			out.put("ctntNum", "2");
			out.put("ctntList", list(map("index", "1", "ctntUrl", baseUrl() + "/files/ctnt-1.jpg"),
					map("index", "2", "ctntUrl", baseUrl() + "/files/ctnt-2.jpg")));
			break;
		case "GetBillingAccount":
			ok = a.billingAccount == null ? "1" : "0";
			out.put("retMsg", a.billingAccount == null ? "未绑定" : "ok");
			out.put("billingAccount", a.billingAccount);
			out.put("billingAccountSts", a.billingAccount == null ? null : "1");
			break;
		case "AddBillingAccount":
		case "EditBillingAccount":
			a.billingAccount = in.get("billingAccount");
			out.put("retMsg", "ok");
			break;
		case "DelBillingAccount":
			a.billingAccount = null;
			out.put("retMsg", "ok");
			break;
		case "GetUserSetting":
			out.put("retMsg", "ok");
			out.put("userLoginNoticeFlag", a.loginNotice);
			out.put("puLogoutNoticeFlag", a.puLogoutNotice);
			out.put("alarmNoticeFlag", a.alarmNotice);
			break;
		case "SetUserLoginNotice":
			a.loginNotice = in.get("flag");
			out.put("retMsg", "ok");
			break;
		case "SetPuLogoutNotice":
			a.puLogoutNotice = in.get("flag");
			out.put("retMsg", "ok");
			break;
		case "SetAlarmNotice":
			a.alarmNotice = in.get("flag");
			out.put("retMsg", "ok");
			break;
		case "GetAlarmTime": {
			Device d = need(a, in.get("mpId"));
			List<Object> list = new ArrayList<Object>();
			for (int week = 1; week <= 7; week++) {
				Map<String, Object> slot = null;
				for (Map<String, Object> saved : d.alarmTimes) {
					if (String.valueOf(week).equals(saved.get("week"))) {
						slot = saved;
					}
				}
				list.add(slot != null ? slot : map("startTime1", null, "endTime1", null, "startTime2", null, "endTime2", null,
						"startTime3", null, "endTime3", null, "status", "0", "week", String.valueOf(week)));
			}
			out.put("alarmTimeList", list);
			out.put("alarmPolicy", d.alarmPolicy);
			out.put("retMsg", "ok");
			break;
		}
		case "SetAlarmTime": {
			Device d = need(a, in.get("mpId"));
			d.alarmPolicy = in.get("alarmPolicy");
			d.alarmTimes.clear();
			Element times = child(in0, "alarmTimeList");
			for (Node n = times == null ? null : times.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					Map<String, Object> slot = new LinkedHashMap<String, Object>();
					for (Node f = n.getFirstChild(); f != null; f = f.getNextSibling()) {
						if (f instanceof Element) {
							slot.put(f.getLocalName(), "true".equals(((Element) f).getAttributeNS(XSI, "nil")) ? null : f.getTextContent());
						}
					}
					d.alarmTimes.add(slot);
				}
			}
			out.put("retMsg", "ok");
			break;
		}
		default:
			throw new Fault("unknown method " + m);
		}
		if (!out.containsKey("status")) {
			out.put("status", ok);
		}
	}

	private boolean codeMatches(String phone, String code) {
		return code != null && code.equals(authCodes.get(phone));
	}

	private Device need(Account account, String id) throws Fault {
		return need(device(account, id == null ? "" : id));
	}

	private static Device need(Device d) throws Fault {
		if (d == null) {
			throw new Fault("设备不存在");
		}
		return d;
	}

	/** Page pageNum (from 1) of pageCount items; everything without paging. */
	private static <T> List<T> page(List<T> all, String pageCount, String pageNum) {
		if (pageCount == null || pageNum == null) {
			return all;
		}
		int size = Integer.parseInt(pageCount);
		int from = Math.max(0, (Integer.parseInt(pageNum) - 1) * size);
		return new ArrayList<T>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
	}

	private Map<String, Object> alarm(Alarm alarm) {
		String file = baseUrl() + "/files/alarm-" + alarm.id;
		return map("additionalInfo", null, "serverUrl", file + ".jpg" + (alarm.video ? ";" + file + ".mp4" : ""), "thumbnailServerUrl", file + ".jpg",
				"alarmCode", alarm.code, "alarmOccurTime", alarm.time, "alarmId", alarm.id, "puId", alarm.device.mpId, "puName",
				alarm.device.name);
	}

	private static Map<String, Object> notice(String[] n) {
		return map("createdDate", n[3], "creator", "admin", "noticeContent", n[2], "noticeId", n[0], "noticeTitle", n[1], "status", "1");
	}

	static Map<String, Object> map(Object... pairs) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			m.put((String) pairs[i], pairs[i + 1]);
		}
		return m;
	}

	private static List<Object> list(Object... items) {
		return new ArrayList<Object>(Arrays.asList(items));
	}

	@SuppressWarnings("unchecked")
	private static void write(StringBuilder xml, String name, Object value) {
		if (value == null) {
			xml.append('<').append(name).append(" xsi:nil=\"true\"/>");
		} else if (value instanceof Map) {
			xml.append('<').append(name).append('>');
			for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
				write(xml, e.getKey(), e.getValue());
			}
			xml.append("</").append(name).append('>');
		} else if (value instanceof List) {
			xml.append('<').append(name).append('>');
			for (Object item : (List<Object>) value) {
				write(xml, "item", item);
			}
			xml.append("</").append(name).append('>');
		} else {
			xml.append('<').append(name).append('>').append(escape(value.toString())).append("</").append(name).append('>');
		}
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static Element child(Element parent, String localName) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && localName.equals(n.getLocalName())) {
				return (Element) n;
			}
		}
		return null;
	}

	private static Element firstElement(Element parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String text(Element parent, String localName) {
		Element e = child(parent, localName);
		return e == null || "true".equals(e.getAttributeNS(XSI, "nil")) ? null : e.getTextContent();
	}
}
