/*
 * Stand-in for the web service's database: the users, dealers, team members, products, prices,
 * orders, integral and withdrawal records that the real .asmx service keeps. Held in memory and
 * seeded from one data file, stubs/server/winea-data.json.
 */
package com.mimelix.winea.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The data the server answers from. Field names are the data file's keys. Dates are
 * "yyyy-MM-dd HH:mm"; the file writes today's date as {TODAY} (and {TODAYN} as yyyyMMdd inside
 * order codes), replaced at load time so that "今日订单" always has rows.
 */
public class WineAData {

    public static final String FILE = "winea-data.json";

    static class Version {
        String number, file, note;
    }

    /** A login: 管理员, 文员 or 大客户 (a dealer). */
    static class User {
        String id, role, code, tel, password, name, sex, company, mail, image, mcode, address, note, date, jgId;
    }

    /** A dealer's offline team member. */
    static class Member {
        String id, dealer, name, sex, tel, password, note, image;
    }

    static class Product {
        String id, code, name, alcohol, year, colours, netcontent, origin, collocation, note, image;
        /** List (retail) price, wholesale price and the wholesaler's own cost. */
        double lprice, cprice, cost;
    }

    /** A dealer's own prices for a product: what he pays (dprice) and sells at (sprice). */
    static class Price {
        String dealer, product;
        double dprice, sprice;
    }

    static class Line {
        String product;
        int count;
        double price;
    }

    static class Order {
        String id, code, date, state, dealer, member, receiver, receiverTel, address, payType, payId, note, kdcode;
        /** Second-level integral shown in the dealer's sale history. */
        int fintegral;
        List<Line> lines = new ArrayList<>();
    }

    /** Integral a dealer earned, with the order code it came from. */
    static class Integral {
        String dealer, type, date, code;
        int integral;
    }

    /** Integral a dealer withdrew (100 integral = 1 yuan). */
    static class Atm {
        String dealer, type, date;
        int integral;
    }

    Version version;
    List<User> users = new ArrayList<>();
    List<Member> members = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Price> prices = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Integral> integrals = new ArrayList<>();
    List<Atm> atms = new ArrayList<>();

    /**
     * Reads the data file: stubs/server/winea-data.json under the working directory (the project
     * folder for surefire and exec:java), else found by walking up from the compiled class.
     */
    static WineAData load() throws IOException {
        File file = new File("stubs/server/" + FILE);
        if (!file.isFile()) {
            try {
                File dir = new File(WineAData.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                while (dir != null && !new File(dir, "stubs/server/" + FILE).isFile()) {
                    dir = dir.getParentFile();
                }
                if (dir != null) {
                    file = new File(dir, "stubs/server/" + FILE);
                }
            } catch (Exception ignored) {
                // fall through to the error below
            }
        }
        if (!file.isFile()) {
            throw new IOException("data file not found: stubs/server/" + FILE);
        }
        LocalDate today = LocalDate.now();
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                .replace("{TODAY}", today.toString())
                .replace("{TODAYN}", today.format(DateTimeFormatter.BASIC_ISO_DATE));
        return new Gson().fromJson(text, WineAData.class);
    }

    User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    User dealer(String id) {
        User u = user(id);
        return u != null && "大客户".equals(u.role) ? u : null;
    }

    List<User> dealers() {
        List<User> list = new ArrayList<>();
        for (User u : users) {
            if ("大客户".equals(u.role)) {
                list.add(u);
            }
        }
        return list;
    }

    Member member(String id) {
        for (Member m : members) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    Product product(String id) {
        for (Product p : products) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The dealer's price entry for a product, created from the product's prices when missing. */
    Price price(String dealer, Product p) {
        for (Price x : prices) {
            if (x.dealer.equals(dealer) && x.product.equals(p.id)) {
                return x;
            }
        }
        Price x = new Price();
        x.dealer = dealer;
        x.product = p.id;
        x.dprice = p.cprice;
        x.sprice = p.lprice;
        return x;
    }
}
