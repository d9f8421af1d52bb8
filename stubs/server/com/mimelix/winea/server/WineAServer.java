/*
 * Stand-in for the app's SOAP web service (the .asmx that Constant.URL_WEBSERVICE names), which
 * cannot be had here: a small SOAP 1.1 server on the JDK's HttpServer, bound to loopback only. It
 * answers every method the app calls with the JSON text the app parses, computed from the data in
 * WineAData, and serves the newer app version's file for download.
 */
package com.mimelix.winea.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mimelix.winea.server.WineAData.Atm;
import com.mimelix.winea.server.WineAData.Integral;
import com.mimelix.winea.server.WineAData.Line;
import com.mimelix.winea.server.WineAData.Member;
import com.mimelix.winea.server.WineAData.Order;
import com.mimelix.winea.server.WineAData.Price;
import com.mimelix.winea.server.WineAData.Product;
import com.mimelix.winea.server.WineAData.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Every reply is {isok, info, data, datas, type, pagecount} with string values: lists in datas
 * (data {}), single records in data (datas []). Lists page by 10; a page past the last one has
 * datas null, which is how the app's load-more knows to stop.
 */
public class WineAServer {

    public static final String PATH = "/jdws.asmx";
    static final int PAGE_SIZE = 10;
    static final String NS = "http://www.service.example/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static HttpServer server;
    static WineAData data;
    /** Verification codes sent by Register_Password, by phone number. */
    static final Map<String, String> codes = new HashMap<>();
    static final Random random = new Random();

    /** Starts on a free loopback port and returns "http://127.0.0.1:PORT/jdws.asmx". */
    public static String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        stop();
        data = WineAData.load();
        codes.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, WineAServer::soap);
        server.createContext("/download/", WineAServer::download);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Standalone: java ... WineAServer [port], default 8011. */
    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8011);
        System.out.println("web-service stand-in at " + url);
        for (User u : data.users) {
            if (!"大客户".equals(u.role) || "101".equals(u.id)) {
                System.out.println("  login " + u.role + ": " + u.tel + " / " + u.password);
            }
        }
    }

    // ---------------------------------------------------------------- HTTP and SOAP

    private static void soap(HttpExchange ex) throws IOException {
        String method = "";
        Map<String, String> p = new HashMap<>();
        int status = 200;
        String body;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element envelope = f.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement();
            Element call = firstChild(firstChild(envelope, "Body"), null);
            method = call.getLocalName();
            for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    p.put(n.getLocalName(), n.getTextContent().trim());
                }
            }
            String json = GSON.toJson(answer(method, p, "http://" + ex.getRequestHeaders().getFirst("Host")));
            body = "<" + method + "Response xmlns=\"" + NS + "\"><" + method + "Result>" + xml(json)
                    + "</" + method + "Result></" + method + "Response>";
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + xml(method + ": " + e)
                    + "</faultstring></soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The newer version's package: any small bytes will do for the installer hand-off. */
    private static void download(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/download/".length());
        byte[] bytes = ("winea " + data.version.number + " package stand-in\n").getBytes(StandardCharsets.UTF_8);
        boolean found = name.equals(data.version.file);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            if (found) {
                out.write(bytes);
            }
        }
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("no " + (localName == null ? "method" : localName) + " element");
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- the methods

    static synchronized Map<String, Object> answer(String m, Map<String, String> p, String base) {
        switch (m) {
            // login, version, password
            case "LoginA": return login(p);
            case "Update": return update(p, base);
            case "Register_Password": return sendCode(p);
            case "Register_RecoveredPass": return recoverPassword(p);
            case "A_UpdatePassWord": return changePassword(p);
            case "A_My_Info": return myInfo(p);
            case "A_My_Account": return myAccount(p);
            case "A2_My_Account": return a2Account(p);
            case "Personal_Integral": return personalIntegral(p);
            // dealers
            case "Dealer_List": return list(dealerRows(u -> true));
            case "Dealer_Query": return list(dealerRows(u -> matches(u, p.get("name"))));
            case "Dealer": return dealerInfo(p);
            case "Dealer_Add": return saveDealer(null, p);
            case "Dealer_Update": return saveDealer(p.get("dp_id"), p);
            case "Dealer_SaleList": return saleList(p.get("dp_id"));
            case "Dealer_TeamList": return team(p.get("dp_id"), false);
            case "A2_Dealer_TeamList": return team(p.get("hp_id"), true);
            case "A2_Dealer_TeamADD": return addMember(p);
            case "A2_Dealer_Team_Personal": return memberInfo(p);
            case "A2_Dealer_TeamDel": return deleteMember(p);
            case "Dealer_ProductList": return dealerProducts(p.get("dp_id"));
            case "A2_Dealer_ProductList": return dealerProducts(p.get("hp_id"));
            case "Dealer_Product_SaveMoney": return saveDealerPrices(p);
            case "Dealer_Integral": return integralInfo(p.get("dp_id"), "");
            case "Dealer_ATM": return withdraw(p);
            case "Dealer_Integral_History": return integralHistory(p.get("dp_id"));
            case "Dealer_Atm_History": return atmHistory(p.get("dp_id"));
            // orders
            case "Dealer_OrderList": return page(orderRows(o -> o.dealer.equals(p.get("dp_id"))), p);
            case "A2_Dealer_OrderList": return page(orderRows(o -> o.dealer.equals(p.get("hp_id")) && finished(o)), p);
            case "A_OrderList": return orderList(p);
            case "A_OrderQuey": return orderQuery(p);
            case "A_Customer_OrderList": return customerOrders(p);
            case "A_Order": return order(p);
            case "A_Order_Button": return deliver(p);
            // rankings and charts
            case "A_Customer_Order": return customerRank();
            case "A_Product_Order": return productRank(null, p.get("type"), false);
            case "A2_Product_Order": return productRank(p.get("hp_id"), p.get("type"), false);
            case "A_ProductMoney_Order": return productRank(null, p.get("type"), true);
            case "A2_ProductMoney_Order": return productRank(p.get("hp_id"), p.get("type"), true);
            case "A_Product_QST": return monthChart(p, false);
            case "A_DealerQST": return monthChart(p, true);
            case "A_Product_ZZT": return productChart(p);
            case "A_Dealer_ZZT": return dealerChart(p);
            // products and bills
            case "A_ProductList": return productList();
            case "A_Product_SaveMoney": return saveProductPrices(p);
            case "A_Product_Detail": return productDetail(p);
            case "A_Product_Update": return updateProduct(p);
            case "A_Bill_List": return list(billRows(u -> true));
            case "A_Bill_Query": return list(billRows(u -> matches(u, p.get("name"))));
            default: throw new IllegalArgumentException("unknown method " + m);
        }
    }

    private static Map<String, Object> login(Map<String, String> p) {
        String code = str(p.get("usercode"));
        User user = null;
        for (User u : data.users) {
            if (!code.isEmpty() && (code.equals(u.tel) || code.equals(u.code))) {
                user = u;
            }
        }
        if (user == null) {
            return fail("用户不存在");
        }
        if (!user.password.equals(p.get("password"))) {
            return fail("密码错误");
        }
        user.jgId = p.get("jg_id");
        Map<String, Object> r = reply(true, "登录成功");
        r.put("data", obj("HP_ID", user.id, "HP_Role", user.role, "HP_Code", user.code, "HP_Tel", user.tel,
                "HP_Name", user.name, "HP_Company", user.company, "HP_Image", user.image, "HP_MCode", user.mcode));
        return r;
    }

    /** number is "a" + the app's versionName; a higher version in the data offers its download. */
    private static Map<String, Object> update(Map<String, String> p, String base) {
        String current = str(p.get("number")).replaceAll("^[^0-9]*", "");
        if (compareVersions(data.version.number, current) <= 0) {
            Map<String, Object> r = reply(true, "已是最新版本");
            r.put("data", new ArrayList<>());
            return r;
        }
        Map<String, Object> r = reply(true, "有更新");
        r.put("data", List.of(obj("V_Number", data.version.number, "V_Note", data.version.note,
                "Download", base + "/download/" + data.version.file)));
        return r;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? toInt(x[i]) : 0, i < y.length ? toInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** Makes a 6-digit code for a known phone and "sends" it by printing it, as an SMS gateway would. */
    private static Map<String, Object> sendCode(Map<String, String> p) {
        String tel = str(p.get("tel"));
        if (userByTel(tel) == null) {
            return fail("该手机号未注册");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(tel, code);
        System.out.println("[SMS to " + tel + "] 验证码 " + code + "，用于找回密码。");
        return reply(true, "验证码已发送");
    }

    private static Map<String, Object> recoverPassword(Map<String, String> p) {
        String tel = str(p.get("tel"));
        User u = userByTel(tel);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!codes.containsKey(tel) || !codes.get(tel).equals(str(p.get("number")))) {
            return fail("验证码错误");
        }
        String password = str(p.get("password"));
        if (password.length() < 6 || password.contains(" ")) {
            return fail("密码不能少于6位且不能包含空格");
        }
        u.password = password;
        codes.remove(tel);
        return reply(true, "密码已重置");
    }

    private static Map<String, Object> changePassword(Map<String, String> p) {
        User u = data.user(str(p.get("hp_id")));
        if (u == null) {
            return fail("用户不存在");
        }
        if (!u.password.equals(p.get("password"))) {
            return fail("原密码错误");
        }
        String password = str(p.get("newpassword"));
        if (password.length() < 6 || password.contains(" ")) {
            return fail("新密码不能少于6位且不能包含空格");
        }
        u.password = password;
        return reply(true, "修改成功");
    }

    private static Map<String, Object> myInfo(Map<String, String> p) {
        User u = data.user(str(p.get("hp_id")));
        if (u == null) {
            return fail("用户不存在");
        }
        return single(obj("HP_ID", u.id, "HP_Code", u.code, "HP_Name", u.name, "HP_Tel", u.tel, "HP_Mail", u.mail,
                "HP_Company", u.company, "HP_Image", u.image, "HP_Role", u.role, "HP_MCode", u.mcode));
    }

    /** Totals over the sold orders (all of them for staff, his own for a dealer). */
    private static Map<String, Object> myAccount(Map<String, String> p) {
        User u = data.user(str(p.get("hp_id")));
        if (u == null) {
            return fail("用户不存在");
        }
        boolean dealer = "大客户".equals(u.role);
        int bottles = 0;
        double sales = 0, cost = 0;
        for (Order o : data.orders) {
            if (sold(o) && (!dealer || o.dealer.equals(u.id))) {
                for (Line l : o.lines) {
                    bottles += l.count;
                    sales += l.count * l.price;
                    cost += l.count * data.product(l.product).cost;
                }
            }
        }
        double rebate = 0;
        for (Integral i : data.integrals) {
            if (!dealer || i.dealer.equals(u.id)) {
                rebate += i.integral / 100.0;
            }
        }
        return single(obj("ZXL", String.valueOf(bottles), "ZXE", money(sales), "ZCB", money(cost),
                "ZFL", money(rebate), "ZLR", money(sales - cost - rebate)));
    }

    /** A dealer's integral (ZJF), its worth in yuan (ZFL), the yuan already withdrawn (FFL), bottles and sales. */
    private static Map<String, Object> a2Account(Map<String, String> p) {
        User u = data.dealer(str(p.get("hp_id")));
        if (u == null) {
            return fail("经销商不存在");
        }
        int bottles = 0;
        double sales = 0;
        for (Order o : data.orders) {
            if (sold(o) && o.dealer.equals(u.id)) {
                bottles += count(o);
                sales += amount(o);
            }
        }
        int total = earned(u.id);
        return single(obj("ZJF", String.valueOf(total), "ZFL", money(total / 100.0),
                "FFL", money(withdrawn(u.id) / 100.0), "ZXL", String.valueOf(bottles), "ZXE", money(sales)));
    }

    /** Integral still available: a dealer's own, or for staff the sum over all dealers. */
    private static Map<String, Object> personalIntegral(Map<String, String> p) {
        User u = data.user(str(p.get("hp_id")));
        if (u == null) {
            return fail("用户不存在");
        }
        int total = 0, left = 0;
        for (User d : data.dealers()) {
            if (!"大客户".equals(u.role) || d.id.equals(u.id)) {
                total += earned(d.id);
                left += earned(d.id) - withdrawn(d.id);
            }
        }
        return single(obj("HP_ID", u.id, "HP_Name", u.name, "ZIntegral", String.valueOf(total),
                "YIntegral", String.valueOf(left)));
    }

    // ---------------------------------------------------------------- dealers

    private static List<Map<String, Object>> dealerRows(Predicate<User> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : data.dealers()) {
            if (filter.test(u)) {
                rows.add(obj("HP_ID", u.id, "HP_Code", u.code, "HP_Name", u.name, "HP_Tel", u.tel,
                        "HP_Image", u.image, "HP_Company", u.company, "HP_MCode", u.mcode));
            }
        }
        return rows;
    }

    private static boolean matches(User u, String text) {
        String t = str(text).trim();
        return u.company.contains(t) || u.name.contains(t) || u.tel.contains(t) || u.code.contains(t);
    }

    private static Map<String, Object> dealerInfo(Map<String, String> p) {
        User u = data.dealer(str(p.get("dp_id")));
        if (u == null) {
            return fail("经销商不存在");
        }
        return single(obj("HP_ID", u.id, "HP_Code", u.code, "HP_Name", u.name, "HP_Tel", u.tel, "HP_Image", u.image,
                "HP_Company", u.company, "HP_MCode", u.mcode, "HP_Note", u.note, "HP_Date", shortDate(u.date),
                "HP_Address", u.address));
    }

    /** Adds a dealer (id null) or updates one; an empty password on update keeps the old one. */
    private static Map<String, Object> saveDealer(String id, Map<String, String> p) {
        User u = id == null ? new User() : data.dealer(str(id));
        if (u == null) {
            return fail("经销商不存在");
        }
        String tel = str(p.get("hp_tel")), code = str(p.get("hp_code")), password = str(p.get("hp_password"));
        if (!tel.matches("1[3-9]\\d{9}")) {
            return fail("无效的手机号码");
        }
        if (password.contains(" ") || (id == null && password.isEmpty())) {
            return fail("密码格式错误,密码不能包含空格且不能为空");
        }
        if (str(p.get("hp_company")).trim().isEmpty()) {
            return fail("公司名称不能为空");
        }
        for (User o : data.users) {
            if (o != u && (o.tel.equals(tel) || (!code.isEmpty() && o.code.equals(code)))) {
                return fail(o.tel.equals(tel) ? "该手机号已被使用" : "该账号已被使用");
            }
        }
        if (id == null) {
            int max = 0;
            for (User o : data.users) {
                max = Math.max(max, toInt(o.id));
            }
            u.id = String.valueOf(max + 1);
            u.role = "大客户";
            u.sex = "";
            u.mail = "";
            u.image = "";
            u.mcode = inviteCode(u.id);
            u.date = now();
            data.users.add(u);
        }
        u.code = code.isEmpty() ? "D" + u.id : code;
        u.tel = tel;
        if (!password.isEmpty()) {
            u.password = password;
        }
        u.name = str(p.get("hp_name"));
        u.company = str(p.get("hp_company"));
        u.address = str(p.get("hp_address"));
        u.note = str(p.get("note"));
        return reply(true, id == null ? "添加成功" : "修改成功");
    }

    /** Eight characters from the id, unique per dealer. */
    private static String inviteCode(String id) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        long n = toInt(id) * 2654435761L + 12345;
        for (int i = 0; i < 8; i++) {
            sb.append(chars.charAt((int) (n % chars.length())));
            n = n / chars.length() + i * 7919L;
        }
        return sb.toString();
    }

    /** A dealer's sold products, most bottles first, with the average unit price. */
    private static Map<String, Object> saleList(String dealer) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        Map<String, double[]> sums = new HashMap<>();
        for (Order o : data.orders) {
            if (sold(o) && o.dealer.equals(dealer)) {
                for (Line l : o.lines) {
                    counts.computeIfAbsent(l.product, k -> new int[1])[0] += l.count;
                    sums.computeIfAbsent(l.product, k -> new double[1])[0] += l.count * l.price;
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            Product pr = data.product(e.getKey());
            int c = e.getValue()[0];
            double s = sums.get(e.getKey())[0];
            rows.add(obj("HJP_ID", pr.id, "HOS_Name", pr.name, "HOS_Firstcount", String.valueOf(c),
                    "HOS_Price", num(s / c), "HOS_Money", money(s), "HJPI_Image", pr.image));
        }
        rows.sort(Comparator.comparingInt((Map<String, Object> r) -> toInt((String) r.get("HOS_Firstcount"))).reversed());
        return list(ranked(rows));
    }

    /** A dealer's team members with what each sold; the A2 list is ranked by bottles. */
    private static Map<String, Object> team(String dealer, boolean rank) {
        User d = data.dealer(str(dealer));
        if (d == null) {
            return fail("经销商不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Member m : data.members) {
            if (m.dealer.equals(d.id)) {
                int c = 0;
                double s = 0;
                for (Order o : data.orders) {
                    if (sold(o) && m.id.equals(o.member)) {
                        c += count(o);
                        s += amount(o);
                    }
                }
                rows.add(obj("HP_ID", m.id, "HP_Code", m.tel, "HP_Name", m.name, "HP_Tel", m.tel, "HP_Image", m.image,
                        "Firstcount", String.valueOf(c), "Money", money(s), "HP_FMcode", d.mcode));
            }
        }
        if (rank) {
            rows.sort(Comparator.comparingInt((Map<String, Object> r) -> toInt((String) r.get("Firstcount"))).reversed());
            ranked(rows);
        }
        return list(rows);
    }

    private static Map<String, Object> addMember(Map<String, String> p) {
        User d = data.dealer(str(p.get("hp_id")));
        if (d == null) {
            return fail("经销商不存在");
        }
        String tel = str(p.get("hp_tel")), password = str(p.get("hp_password"));
        if (!tel.matches("1[3-9]\\d{9}")) {
            return fail("无效手机号码");
        }
        if (str(p.get("hp_name")).trim().isEmpty()) {
            return fail("姓名不能为空");
        }
        if (password.length() < 6 || password.contains(" ")) {
            return fail("密码不能少于6位且不能包含空格");
        }
        int max = 300;
        for (Member m : data.members) {
            if (m.tel.equals(tel)) {
                return fail("该手机号已是团队成员");
            }
            max = Math.max(max, toInt(m.id));
        }
        Member m = new Member();
        m.id = String.valueOf(max + 1);
        m.dealer = d.id;
        m.name = str(p.get("hp_name"));
        m.sex = str(p.get("hp_sex"));
        m.tel = tel;
        m.password = password;
        m.note = str(p.get("hp_note"));
        m.image = "";
        data.members.add(m);
        return reply(true, "添加成功");
    }

    private static Member ownMember(Map<String, String> p) {
        Member m = data.member(str(p.get("pp_id")));
        return m != null && m.dealer.equals(str(p.get("hp_id"))) ? m : null;
    }

    private static Map<String, Object> memberInfo(Map<String, String> p) {
        Member m = ownMember(p);
        if (m == null) {
            return fail("该成员不存在");
        }
        return single(obj("HP_ID", m.id, "HP_Name", m.name, "HP_Sex", m.sex, "HP_Code", m.tel, "HP_Tel", m.tel,
                "HP_Password", m.password, "HP_Note", m.note, "HP_Image", m.image));
    }

    private static Map<String, Object> deleteMember(Map<String, String> p) {
        Member m = ownMember(p);
        if (m == null) {
            return fail("该成员不存在");
        }
        data.members.remove(m);
        return reply(true, "删除成功");
    }

    private static Map<String, Object> dealerProducts(String dealer) {
        User d = data.dealer(str(dealer));
        if (d == null) {
            return fail("经销商不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Product pr : data.products) {
            Price x = data.price(d.id, pr);
            rows.add(obj("HJP_ID", pr.id, "HJP_Code", pr.code, "HJP_Name", pr.name, "HJP_Year", pr.year,
                    "HJP_Alcohol", pr.alcohol, "HJP_LPrice", num(pr.lprice), "HJP_CPrice", num(pr.cprice),
                    "HJPM_DPrice", num(x.dprice), "HJPM_SPrice", num(x.sprice), "HJPI_Image", pr.image));
        }
        return list(rows);
    }

    /** hjp_id, dmoney and smoney are comma lists (with a trailing comma) in the same order. */
    private static Map<String, Object> saveDealerPrices(Map<String, String> p) {
        User d = data.dealer(str(p.get("dp_id")));
        if (d == null) {
            return fail("经销商不存在");
        }
        String[] ids = split(p.get("hjp_id")), dm = split(p.get("dmoney")), sm = split(p.get("smoney"));
        String error = checkPrices(ids, dm, sm);
        if (error != null) {
            return fail(error);
        }
        for (int i = 0; i < ids.length; i++) {
            Price x = data.price(d.id, data.product(ids[i]));
            if (!data.prices.contains(x)) {
                data.prices.add(x);
            }
            x.dprice = Double.parseDouble(dm[i]);
            x.sprice = Double.parseDouble(sm[i]);
        }
        return reply(true, "保存成功");
    }

    /** Withdrawable integral = earned - withdrawn; ZATM is the money withdrawn so far. */
    private static Map<String, Object> integralInfo(String dealer, String info) {
        User d = data.dealer(str(dealer));
        if (d == null) {
            return fail("经销商不存在");
        }
        int earned = earned(d.id), withdrawn = withdrawn(d.id);
        Map<String, Object> r = reply(true, info);
        r.put("data", List.of(obj("HP_ID", d.id, "ZATM", money(withdrawn / 100.0), "ZIntegral", String.valueOf(earned),
                "YIntegral", String.valueOf(earned - withdrawn))));
        return r;
    }

    private static Map<String, Object> withdraw(Map<String, String> p) {
        String dealer = str(p.get("dp_id"));
        if (data.dealer(dealer) == null) {
            return fail("经销商不存在");
        }
        double asked;
        try {
            asked = Double.parseDouble(str(p.get("intergral")));
        } catch (NumberFormatException e) {
            return fail("请输入积分数");
        }
        if (asked < 100 || asked % 100 != 0) {
            return fail("输入积分数应为100的整数倍,最低100积分");
        }
        if (asked > earned(dealer) - withdrawn(dealer)) {
            return fail("可返利积分不足");
        }
        Atm a = new Atm();
        a.dealer = dealer;
        a.type = "微信红包";
        a.date = now();
        a.integral = (int) asked;
        data.atms.add(a);
        return integralInfo(dealer, "提现成功");
    }

    private static Map<String, Object> integralHistory(String dealer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Integral i : data.integrals) {
            if (i.dealer.equals(dealer)) {
                rows.add(obj("HJI_Type", i.type, "Date", i.date, "Code", i.code, "HJI_Integral", String.valueOf(i.integral)));
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("Date")).reversed());
        return list(rows);
    }

    private static Map<String, Object> atmHistory(String dealer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Atm a : data.atms) {
            if (a.dealer.equals(dealer)) {
                rows.add(obj("HJA_Type", a.type, "HJA_Date", a.date, "HJA_Integral", String.valueOf(a.integral)));
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("HJA_Date")).reversed());
        return list(rows);
    }

    // ---------------------------------------------------------------- orders

    /** Matching orders, newest first, as list rows. */
    private static List<Map<String, Object>> orderRows(Predicate<Order> filter) {
        List<Order> found = new ArrayList<>();
        for (Order o : data.orders) {
            if (filter.test(o)) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparing((Order o) -> o.date).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : found) {
            User d = data.user(o.dealer);
            List<Map<String, Object>> detail = new ArrayList<>();
            for (Line l : o.lines) {
                detail.add(obj("img", data.product(l.product).image, "HOS_Name", data.product(l.product).name,
                        "HO_ID", o.id, "HO_State", o.state));
            }
            rows.add(obj("HO_ID", o.id, "HO_Code", o.code, "HO_Date", shortDate(o.date), "HO_State", o.state,
                    "HO_Firstcount", String.valueOf(count(o)), "HO_Ymoney", money(amount(o)), "HP_ID", o.dealer,
                    "HP_Name", d.name, "HP_Company", d.company, "HO_Type", "1",
                    "HO_Integral", String.valueOf(orderIntegral(o)), "HO_FIntegral", String.valueOf(o.fintegral),
                    "Detail", detail));
        }
        return rows;
    }

    /** type is a state, 已完成 (with 待评价), 全部订单 or 今日订单; a dealer sees only his own orders. */
    private static Map<String, Object> orderList(Map<String, String> p) {
        String type = str(p.get("type")), today = LocalDate.now().toString();
        User u = data.user(str(p.get("hp_id")));
        if (u == null) {
            return fail("用户不存在");
        }
        boolean dealer = "大客户".equals(u.role);
        return page(orderRows(o -> (!dealer || o.dealer.equals(u.id)) && (
                type.equals("全部订单")
                        || (type.equals("今日订单") && o.date.startsWith(today))
                        || (type.equals("已完成") && finished(o))
                        || o.state.equals(type))), p);
    }

    private static Map<String, Object> orderQuery(Map<String, String> p) {
        String code = str(p.get("code")).trim();
        Map<String, Object> r = page(orderRows(o -> !code.isEmpty() && o.code.contains(code)), p);
        if (r.get("datas") instanceof List && ((List<?>) r.get("datas")).isEmpty()) {
            r.put("isok", "false");
            r.put("info", "未找到订单号含 " + code + " 的订单");
        }
        return r;
    }

    /** Finished orders: all of them for staff, a dealer's own for a dealer (hp_id on page 1, dp_id after). */
    private static Map<String, Object> customerOrders(Map<String, String> p) {
        String id = str(p.get("hp_id"));
        User u = data.user(id);
        if (u == null) {
            return fail("用户不存在");
        }
        boolean dealer = "大客户".equals(u.role);
        return page(orderRows(o -> finished(o) && (!dealer || o.dealer.equals(id))), p);
    }

    private static Map<String, Object> order(Map<String, String> p) {
        Order o = data.order(str(p.get("ho_id")));
        if (o == null) {
            return fail("订单不存在");
        }
        User d = data.user(o.dealer);
        List<Map<String, Object>> detail = new ArrayList<>();
        for (Line l : o.lines) {
            Product pr = data.product(l.product);
            detail.add(obj("HJP_ID", pr.id, "HOS_Name", pr.name, "HOS_Price", num(l.price), "HOS_Firstcount",
                    String.valueOf(l.count), "HOS_Code", pr.code, "img", pr.image));
        }
        Map<String, Object> r = reply(true, "");
        r.put("datas", List.of(obj("HO_ID", o.id, "HO_Code", o.code, "HO_Date", o.date, "HO_State", o.state,
                "HO_Firstcount", String.valueOf(count(o)), "HO_Ymoney", money(amount(o)), "HO_FKType", o.payType,
                "HO_FKID", o.payId, "HO_Note", o.note, "HO_KDCode", o.kdcode, "HP_ID", d.id, "HP_Name", d.name,
                "HP_Company", d.company, "HA_Username", o.receiver, "HA_Usertel", o.receiverTel,
                "HA_Address", o.address, "Detail", detail)));
        r.put("pagecount", "1");
        return r;
    }

    /** type 发货 moves a 待发货 order to 待收货 with its courier code. */
    private static Map<String, Object> deliver(Map<String, String> p) {
        Order o = data.order(str(p.get("ho_id")));
        if (o == null) {
            return fail("订单不存在");
        }
        if (!"发货".equals(p.get("type"))) {
            return fail("不支持的操作");
        }
        if (!"待发货".equals(o.state)) {
            return fail("该订单当前为" + o.state + "，不能发货");
        }
        o.state = "待收货";
        o.kdcode = str(p.get("kdcode"));
        return reply(true, "发货成功");
    }

    // ---------------------------------------------------------------- rankings and charts

    /** Dealers by bottles bought, most first. */
    private static Map<String, Object> customerRank() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User d : data.dealers()) {
            int c = 0;
            double s = 0;
            for (Order o : data.orders) {
                if (sold(o) && o.dealer.equals(d.id)) {
                    c += count(o);
                    s += amount(o);
                }
            }
            rows.add(obj("HP_ID", d.id, "HP_Name", d.name, "HP_Tel", d.tel, "HP_Image", d.image,
                    "HP_Company", d.company, "Firstcount", String.valueOf(c), "Money", money(s)));
        }
        rows.sort(Comparator.comparingInt((Map<String, Object> r) -> toInt((String) r.get("Firstcount"))).reversed());
        return list(ranked(rows));
    }

    /**
     * Products by bottles (byMoney false) or sales value, of every dealer or one (dealer not
     * null). type: 默认升/默认降 count all sold orders, 单月升/单月降 only this month's. orderid is the
     * rank (1 = most); 升 lists the ranks ascending (NO.1 first), 降 descending.
     */
    private static Map<String, Object> productRank(String dealer, String type, boolean byMoney) {
        String t = str(type);
        if (!t.matches("(默认|单月)[升降]")) {
            return fail("排序类型错误");
        }
        if (dealer != null && data.dealer(str(dealer)) == null) {
            return fail("经销商不存在");
        }
        String month = LocalDate.now().toString().substring(0, 7);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Product pr : data.products) {
            int c = 0;
            double s = 0;
            for (Order o : data.orders) {
                if (sold(o) && (dealer == null || o.dealer.equals(dealer)) && (t.startsWith("默认") || o.date.startsWith(month))) {
                    for (Line l : o.lines) {
                        if (l.product.equals(pr.id)) {
                            c += l.count;
                            s += l.count * l.price;
                        }
                    }
                }
            }
            Map<String, Object> row = obj("HJP_ID", pr.id, "HJP_Name", pr.name, "HJP_LPrice", num(pr.lprice),
                    "HJP_CPrice", num(pr.cprice), "HJPI_Image", pr.image, "Firstcount", String.valueOf(c), "Money", money(s));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(
                (Map<String, Object> r) -> Double.parseDouble((String) r.get(byMoney ? "Money" : "Firstcount"))).reversed());
        ranked(rows);
        if (t.endsWith("降")) {
            Collections.reverse(rows);
        }
        return list(rows);
    }

    /** A year's twelve months: bottles of all products, or (dealers) the yuan dealers spent. */
    private static Map<String, Object> monthChart(Map<String, String> p, boolean dealers) {
        String year = str(p.get("date"));
        List<String> x = new ArrayList<>(), y = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            String prefix = year + "-" + String.format(Locale.ROOT, "%02d", m);
            double v = 0;
            for (Order o : data.orders) {
                if (sold(o) && o.date.startsWith(prefix)) {
                    v += dealers ? amount(o) : count(o);
                }
            }
            x.add(m + "月");
            y.add(dealers ? money(v) : String.valueOf((int) v));
        }
        return chart(dealers ? year + "年经销商月进货额(元)" : year + "年产品月销量(瓶)", x, y);
    }

    /** A year's bottles per product. */
    private static Map<String, Object> productChart(Map<String, String> p) {
        String year = str(p.get("date"));
        List<String> x = new ArrayList<>(), y = new ArrayList<>();
        for (Product pr : data.products) {
            int c = 0;
            for (Order o : data.orders) {
                if (sold(o) && o.date.startsWith(year + "-")) {
                    for (Line l : o.lines) {
                        c += l.product.equals(pr.id) ? l.count : 0;
                    }
                }
            }
            x.add(pr.name);
            y.add(String.valueOf(c));
        }
        return chart(year + "年各产品销量(瓶)", x, y);
    }

    /** A year's yuan spent per dealer. */
    private static Map<String, Object> dealerChart(Map<String, String> p) {
        String year = str(p.get("date"));
        List<String> x = new ArrayList<>(), y = new ArrayList<>();
        for (User d : data.dealers()) {
            double s = 0;
            for (Order o : data.orders) {
                if (sold(o) && o.dealer.equals(d.id) && o.date.startsWith(year + "-")) {
                    s += amount(o);
                }
            }
            x.add(d.company);
            y.add(money(s));
        }
        return chart(year + "年各经销商进货额(元)", x, y);
    }

    private static Map<String, Object> chart(String title, List<String> x, List<String> y) {
        return list(new ArrayList<>(List.of(obj("title", title, "x", x, "y", y))));
    }

    // ---------------------------------------------------------------- products and bills

    private static Map<String, Object> productList() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Product pr : data.products) {
            rows.add(obj("HJP_ID", pr.id, "HJP_Code", pr.code, "HJP_Name", pr.name, "HJP_Alcohol", pr.alcohol,
                    "HJP_Year", pr.year, "HJP_CPrice", num(pr.cprice), "HJP_LPrice", num(pr.lprice), "HJPI_Image", pr.image));
        }
        return list(rows);
    }

    /** hjp_id, cmoney (wholesale) and pmoney (list price) are comma lists in the same order. */
    private static Map<String, Object> saveProductPrices(Map<String, String> p) {
        String[] ids = split(p.get("hjp_id")), cm = split(p.get("cmoney")), lm = split(p.get("pmoney"));
        String error = checkPrices(ids, cm, lm);
        if (error != null) {
            return fail(error);
        }
        for (int i = 0; i < ids.length; i++) {
            Product pr = data.product(ids[i]);
            pr.cprice = Double.parseDouble(cm[i]);
            pr.lprice = Double.parseDouble(lm[i]);
        }
        return reply(true, "保存成功");
    }

    private static String checkPrices(String[] ids, String[] a, String[] b) {
        if (ids.length == 0 || ids.length != a.length || ids.length != b.length) {
            return "商品与价格数量不一致";
        }
        for (int i = 0; i < ids.length; i++) {
            if (data.product(ids[i]) == null) {
                return "商品不存在";
            }
            if (!a[i].matches("\\d+(\\.\\d+)?") || !b[i].matches("\\d+(\\.\\d+)?")) {
                return "价格格式错误";
            }
        }
        return null;
    }

    private static Map<String, Object> productDetail(Map<String, String> p) {
        Product pr = data.product(str(p.get("hjp_id")));
        if (pr == null) {
            return fail("商品不存在");
        }
        return single(obj("HJP_ID", pr.id, "HJP_Name", pr.name, "HJP_Code", pr.code, "HJP_LPrice", num(pr.lprice),
                "HJP_CPrice", num(pr.cprice), "HJP_Year", pr.year, "HJP_Colours", pr.colours,
                "HJP_NetContent", pr.netcontent, "HJP_Alcohol", pr.alcohol, "HJP_Origin", pr.origin,
                "HJP_Collocation", pr.collocation, "HJP_Note", pr.note, "HJPI_Image", pr.image));
    }

    private static Map<String, Object> updateProduct(Map<String, String> p) {
        Product pr = data.product(str(p.get("hjp_id")));
        if (pr == null) {
            return fail("商品不存在");
        }
        String lprice = str(p.get("hjp_lprice")), cprice = str(p.get("hjp_cprice"));
        if (str(p.get("hjp_name")).trim().isEmpty()) {
            return fail("商品名称不能为空");
        }
        if (!lprice.matches("\\d+(\\.\\d+)?") || !cprice.matches("\\d+(\\.\\d+)?")) {
            return fail("价格格式错误");
        }
        pr.name = str(p.get("hjp_name"));
        pr.code = str(p.get("hjp_code"));
        pr.lprice = Double.parseDouble(lprice);
        pr.cprice = Double.parseDouble(cprice);
        pr.year = str(p.get("hjp_year"));
        pr.colours = str(p.get("hjp_colours"));
        pr.netcontent = str(p.get("hjp_netcontent"));
        pr.alcohol = str(p.get("hjp_alcohol"));
        pr.origin = str(p.get("hjp_origin"));
        pr.collocation = str(p.get("hjp_collocation"));
        pr.note = str(p.get("hjp_note"));
        return reply(true, "修改成功");
    }

    /** Each dealer with the yuan of his sold orders. */
    private static List<Map<String, Object>> billRows(Predicate<User> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User d : data.dealers()) {
            if (filter.test(d)) {
                double s = 0;
                for (Order o : data.orders) {
                    if (sold(o) && o.dealer.equals(d.id)) {
                        s += amount(o);
                    }
                }
                rows.add(obj("HP_ID", d.id, "HP_Code", d.code, "HP_Name", d.name, "HP_Tel", d.tel, "HP_Image", d.image,
                        "HP_Company", d.company, "HP_MCode", d.mcode, "Money", money(s)));
            }
        }
        return rows;
    }

    // ---------------------------------------------------------------- helpers

    private static User userByTel(String tel) {
        for (User u : data.users) {
            if (u.tel.equals(tel)) {
                return u;
            }
        }
        return null;
    }

    /** Paid orders count as sales. */
    private static boolean sold(Order o) {
        return !"待付款".equals(o.state);
    }

    private static boolean finished(Order o) {
        return "已完成".equals(o.state) || "待评价".equals(o.state);
    }

    private static int count(Order o) {
        int c = 0;
        for (Line l : o.lines) {
            c += l.count;
        }
        return c;
    }

    private static double amount(Order o) {
        double s = 0;
        for (Line l : o.lines) {
            s += l.count * l.price;
        }
        return s;
    }

    private static int orderIntegral(Order o) {
        int v = 0;
        for (Integral i : data.integrals) {
            v += i.code.equals(o.code) ? i.integral : 0;
        }
        return v;
    }

    private static int earned(String dealer) {
        int v = 0;
        for (Integral i : data.integrals) {
            v += i.dealer.equals(dealer) ? i.integral : 0;
        }
        return v;
    }

    private static int withdrawn(String dealer) {
        int v = 0;
        for (Atm a : data.atms) {
            v += a.dealer.equals(dealer) ? a.integral : 0;
        }
        return v;
    }

    /** Sets orderid to each row's rank, 1 first. */
    private static List<Map<String, Object>> ranked(List<Map<String, Object>> rows) {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("orderid", String.valueOf(i + 1));
        }
        return rows;
    }

    private static Map<String, Object> reply(boolean ok, String info) {
        return obj("isok", ok ? "true" : "false", "info", info, "data", new LinkedHashMap<>(),
                "datas", new ArrayList<>(), "type", "0", "pagecount", "0");
    }

    private static Map<String, Object> fail(String info) {
        return reply(false, info);
    }

    private static Map<String, Object> single(Map<String, Object> record) {
        Map<String, Object> r = reply(true, "");
        r.put("data", record);
        return r;
    }

    /** All rows in one reply (screens that do not page). */
    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> r = reply(true, "");
        r.put("datas", rows);
        r.put("pagecount", rows.isEmpty() ? "0" : "1");
        return r;
    }

    /** Page "page" (from 1) of 10 rows; past the last page datas is null. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, String> p) {
        int page = Math.max(1, toInt(p.get("page")));
        int pages = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        Map<String, Object> r = reply(true, "");
        r.put("pagecount", String.valueOf(pages));
        int from = (page - 1) * PAGE_SIZE;
        if (page > 1 && from >= rows.size()) {
            r.put("info", "没有更多数据");
            r.put("datas", null);
        } else {
            r.put("datas", new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size()))));
        }
        return r;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return m;
    }

    private static String[] split(String s) {
        List<String> parts = new ArrayList<>();
        for (String x : str(s).split(",")) {
            if (!x.trim().isEmpty()) {
                parts.add(x.trim());
            }
        }
        return parts.toArray(new String[0]);
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static int toInt(String s) {
        try {
            return (int) Double.parseDouble(str(s).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 318 as "318", 302.5 as "302.5". */
    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** "yyyy-MM-dd HH:mm" as "MM-dd HH:mm", the list rows' form. */
    private static String shortDate(String date) {
        return date != null && date.length() > 5 ? date.substring(5) : str(date);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
