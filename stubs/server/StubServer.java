/*
 * Stand-in for the department's servers, which can't be had here: the SOAP login service, the PHP
 * endpoints and the web land SOAP services that the app calls, answered from a data file (one
 * process; the JDK and the app's Gson). The host names point at this machine through stubs/hosts.
 *
 * Run: java -cp <gson jar> stubs/server/StubServer.java stubs/server/data.txt   (listens on ports 80 and 8080)
 */
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StubServer {

	private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	private static final Type ROWS = new TypeToken<List<Map<String, String>>>() {}.getType();

	/** The list endpoints: the table each answers from and the JSON key of its list. */
	private static final Map<String, String[]> LISTS = new HashMap<>();
	/** The store endpoints and the form field that carries their rows. */
	private static final Map<String, String> STORES = new HashMap<>();
	/** Where each field of a web land record stands: index to column (other indices are filler). */
	private static final Map<Integer, String> LAND_RECORD = Map.of(1, "SurveyNo", 2, "TotalExtent",
			12, "OccupantName", 13, "OccupantExtent", 15, "FatherName", 37, "Aadhaar");
	private static final Map<Integer, String> SURVEY_NUMBER_RECORD = Map.of(0, "village", 3, "SurveyNo");

	static {
		LISTS.put("getVillageDetails.php", new String[] {"village", "villages"});
		LISTS.put("getCropDetails.php", new String[] {"crop", "crops"});
		LISTS.put("getDiseaseDetails.php", new String[] {"disease", "diseases"});
		LISTS.put("getPestNameDetails.php", new String[] {"pest", "pests"});
		LISTS.put("getCropSchemes.php", new String[] {"scheme", "schemes"});
		LISTS.put("getDistrictDetails.php", new String[] {"district", "districts"});
		LISTS.put("getDivisionDetails.php", new String[] {"division", "divisions"});
		LISTS.put("getMandalDetails.php", new String[] {"mandal", "mandals"});
		LISTS.put("getAreaSownParticulars.php", new String[] {"areasown", "areasownparticulars"});
		STORES.put("StoreNormalArea.php", "normalAreaJson");
		STORES.put("StoreNewAreaSownData.php", "cropAreaSownJson");
		STORES.put("StoreCropSchemesData.php", "cropSchemesDataJson");
		STORES.put("StorePestData.php", "pestDataJson");
	}

	private final List<Map<String, String>> data = new ArrayList<>();
	/** Rows kept by the store endpoints, by endpoint. */
	private final Map<String, List<Map<String, String>>> stored = new HashMap<>();

	public static void main(String[] args) throws IOException {
		StubServer stub = new StubServer();
		for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] cells = line.split("\t");
			Map<String, String> row = new LinkedHashMap<>();
			row.put("", cells[0]);
			for (int i = 1; i < cells.length; i++) {
				int eq = cells[i].indexOf('=');
				row.put(cells[i].substring(0, eq), cells[i].substring(eq + 1));
			}
			stub.data.add(row);
		}
		for (int port : new int[] {80, 8080}) {
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/", stub::handle);
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
		}
		System.out.println("stub server: " + stub.data.size() + " rows from " + args[0] + ", ports 80 and 8080");
	}

	private void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String answer;
		int status = 200;
		try {
			answer = answer(exchange, body);
		} catch (Exception e) {
			status = e instanceof IllegalArgumentException ? 404 : 500;
			answer = String.valueOf(e.getMessage());
		}
		byte[] out = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	/** One request at a time reads the data and keeps rows. */
	private synchronized String answer(HttpExchange exchange, String body) throws Exception {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (name.endsWith(".asmx") || path.contains("/services/")) {
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			return soap(body);
		}
		Map<String, String> form = form(exchange.getRequestURI().getRawQuery());
		form.putAll(form(body));
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		return php(name, form);
	}

	private String php(String name, Map<String, String> form) {
		if (LISTS.containsKey(name)) {
			String[] list = LISTS.get(name);
			List<Map<String, String>> rows = rows(list[0]);
			rows.removeIf(row -> !matches(row, "districtcode", form.get("district_code"))
					|| !matches(row, "mandalcode", form.get("mandal_code")));
			return "{\"success\":1,\"" + list[1] + "\":" + GSON.toJson(rows) + "}";
		}
		if (STORES.containsKey(name)) {
			List<Map<String, String>> kept = stored.computeIfAbsent(name, k -> new ArrayList<>());
			List<Map<String, String>> answer = new ArrayList<>();
			for (Map<String, String> row : GSON.<List<Map<String, String>>>fromJson(form.getOrDefault(STORES.get(name), "[]"), ROWS)) {
				String id = row.get("entry_id");
				boolean keep = id != null && !id.isEmpty() && row.get("mandal_code") != null;
				if (keep) {
					kept.add(row);
				}
				Map<String, String> status = new LinkedHashMap<>();
				status.put("id", id);
				status.put("status", keep ? "yes" : "no");
				answer.add(status);
			}
			return GSON.toJson(answer);
		}
		switch (name) {
		case "getWSDistrict.php":
			return first("wsdistrict", Map.of("district", form.getOrDefault("DIST_CODE", "")), "districtcode");
		case "getWSMandal.php":
			return first("wsmandal", Map.of("district", form.getOrDefault("DIST_CODE", ""),
					"mandal", form.getOrDefault("mandal_code", "")), "mandalcode");
		case "VerifyLogin.php":
			List<Map<String, String>> users = rows("user");
			users.removeIf(u -> !u.get("username").equals(form.get("username")));
			List<Map<String, String>> details = new ArrayList<>();
			for (Map<String, String> u : users) {
				details.add(Map.of("username", u.get("username"), "password", u.get("password")));
			}
			return "{\"success\":" + (details.isEmpty() ? 0 : 1) + ",\"loginDetails\":" + GSON.toJson(details) + "}";
		default:
			throw new IllegalArgumentException("no such page: " + name);
		}
	}

	/** {"column": value} of the first row of the table that has all the given values. */
	private String first(String table, Map<String, String> where, String column) {
		for (Map<String, String> row : rows(table)) {
			if (where.entrySet().stream().allMatch(w -> w.getValue().equals(row.get(w.getKey())))) {
				return "{\"success\":1,\"" + column + "\":" + GSON.toJson(row.get(column)) + "}";
			}
		}
		return "{\"success\":0}";
	}

	private String soap(String request) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element root = factory.newDocumentBuilder()
				.parse(new ByteArrayInputStream(request.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		Element method = child(child(root, "Body"), null);
		String name = method.getLocalName();
		Map<String, String> params = new HashMap<>();
		for (Node n = method.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				params.put(n.getLocalName(), n.getTextContent());
			}
		}
		StringBuilder result = new StringBuilder();
		switch (name) {
		case "userAuthenticationDetails":
			result.append(escape(login(params.getOrDefault("jsonString", ""))));
			break;
		case "GetCropsInfoForVillage":
		case "GetCurrentPahaniDetails":
			for (Map<String, String> land : rows("land")) {
				if (land.get("village").equals(params.get("VCode"))
						&& (!params.containsKey("sur_No") || land.get("SurveyNo").equals(params.get("sur_No")))) {
					result.append(record(land, LAND_RECORD, 38));
				}
			}
			break;
		case "GetSurveyNumberDetails":
			Set<String> numbers = new LinkedHashSet<>();
			for (Map<String, String> land : rows("land")) {
				if (land.get("village").equals(params.get("VCode")) && numbers.add(land.get("SurveyNo"))) {
					result.append(record(land, SURVEY_NUMBER_RECORD, 4));
				}
			}
			break;
		default:
			throw new IllegalArgumentException("no such method: " + name);
		}
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body><" + name + "Response xmlns=\"" + method.getNamespaceURI() + "\"><" + name + "Result>"
				+ result + "</" + name + "Result></" + name + "Response></soap:Body></soap:Envelope>";
	}

	/** The login service's answer: the user's offices as a JSON array, or a refusal in words. */
	private String login(String jsonString) {
		Matcher user = Pattern.compile("userName:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(jsonString);
		Matcher password = Pattern.compile("password\\s*:\\s*\"([^\"]*)\"").matcher(jsonString);
		if (user.find() && password.find()) {
			String username = user.group(1).replaceAll("\\\\(.)", "$1");
			for (Map<String, String> row : rows("user")) {
				if (row.get("username").equals(username) && row.get("password").equals(password.group(1))) {
					Map<String, String> offices = new LinkedHashMap<>(row);
					offices.remove("username");
					offices.remove("password");
					return GSON.toJson(List.of(offices));
				}
			}
		}
		return "Invalid user name or password";
	}

	private static String record(Map<String, String> row, Map<Integer, String> layout, int size) {
		StringBuilder record = new StringBuilder("<Table>");
		for (int i = 0; i < size; i++) {
			String column = layout.getOrDefault(i, "Field" + i);
			record.append('<').append(column).append('>').append(escape(row.getOrDefault(column, "0")))
					.append("</").append(column).append('>');
		}
		return record.append("</Table>").toString();
	}

	private List<Map<String, String>> rows(String table) {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> row : data) {
			if (row.get("").equals(table)) {
				Map<String, String> copy = new LinkedHashMap<>(row);
				copy.remove("");
				rows.add(copy);
			}
		}
		return rows;
	}

	/** A row matches a filter the request does not send, and one on a column the row lacks. */
	private static boolean matches(Map<String, String> row, String column, String value) {
		return value == null || !row.containsKey(column) || row.get(column).equals(value);
	}

	private static Map<String, String> form(String encoded) {
		Map<String, String> form = new HashMap<>();
		if (encoded != null && !encoded.isEmpty()) {
			for (String pair : encoded.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				form.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static Element child(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		throw new IllegalStateException("no " + localName + " element");
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
