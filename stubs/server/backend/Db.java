// Part of the stand-in for the app's HTTP back end (see Backend.java): its in-memory data, loaded from stubs/seed.json.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** The back end's whole state: loaded from the seed file, then changed by requests. Money and points are whole yuan. */
final class Db {
    static final class City { String ID, Name; List<District> districts = new ArrayList<>(); }
    static final class District { String ID, Name; List<Circle> circles = new ArrayList<>(); }
    static final class Circle { String ID, Name; }
    static final class Level { String ID, Name; }
    static final class Item { String ID, Name, Chief, Products, ItemTypes, PictureURL; Map<String, Integer> prices = new HashMap<>(); }
    static final class Card { String ID, Name, Discount; }
    static final class Offer { String ID; int Amount; }
    static final class Shop {
        String ID, CityID, CircleID, Name, Brief, PictureURL, Address, Telephone, State, Amount, ShopHours, ShopHours1,
                Open, Close, BranchNum;
        double px, py;
        List<Level> levels = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Offer> coupons = new ArrayList<>();
    }
    static final class Barber {
        String ID, UserID = "", ShopID = "", LevelID = "", Name = "", PictureURL = "", Notes = "", Exp = "", State, RegName, IDCard;
        Set<String> busy = new HashSet<>(); // "yyyy-MM-dd HH:mm" slots the barber marked busy
    }
    static final class Coupon { String ID, NO; int Amount; }
    static final class User {
        String ID, Phone = "", Password = "", LoginType = "1", ThirdName = "", Name = "", PictureURL = "", Sex = "", City = "",
                Type = "0", Code, InvitedBy = "", RegName = "", ShopCanEdit = "0";
        int Credit, Deposit, Points, RedPager;
        List<Coupon> coupons = new ArrayList<>();
        List<String> claimed = new ArrayList<>(); // red packets taken
    }
    static final class Order {
        String ID, OrderNO, UserID, ShopID, BarberID, Date, Time, OrderTime, State, CouponNO = "";
        List<String> items = new ArrayList<>();
        int BillAmount, Points, RedPager, CouponAmount;
    }
    static final class Reply { String ID, Notes, Person; }
    static final class Remark {
        String ID, Kind, UserID, ThingID, OrderID = "", Score, Score1, Score2, Score3, Notes, HideName = "0", Date, Time;
        int Amount;
        List<String> pictures = new ArrayList<>();
        List<Reply> replys = new ArrayList<>();
    }
    static final class Pic { String ID, URL, Type, OwnID, Notes = ""; }
    static final class Collect { String ID, UserID, ThingID, Type; }
    static final class Promo { String ID, ShopID, Notes, Date; }
    static final class Report { String Kind, UserID, Notes, Type, PersonID; }

    List<City> cities = new ArrayList<>();
    List<Shop> shops = new ArrayList<>();
    List<Barber> barbers = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Remark> remarks = new ArrayList<>();
    List<Pic> pictures = new ArrayList<>();
    List<Collect> collects = new ArrayList<>();
    List<Promo> promotions = new ArrayList<>();
    List<Offer> redpackets = new ArrayList<>();
    List<String> messages = new ArrayList<>(), banners = new ArrayList<>();
    Map<String, Object> texts = new HashMap<>(); // Instrunction1 (a path) .. Instrunction8 (lists of lines)
    Map<String, String> pages = new HashMap<>(); // name -> html served under files/
    User newUser = new User(); // wallet every new account starts with
    int inviteReward;
    List<Report> reports = new ArrayList<>();
    int seq = 1000;
    transient Map<String, String> sms = new HashMap<>(); // phone/type -> code issued
    transient Map<String, byte[]> files = new HashMap<>(); // uploads by name

    static Db load(Path seed) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), Db.class);
    }

    String next() { return String.valueOf(++seq); }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    static <T> List<T> all(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (p.test(t)) out.add(t);
        return out;
    }

    User user(String id) { return find(users, u -> u.ID.equals(id)); }
    Shop shop(String id) { return find(shops, s -> s.ID.equals(id)); }
    Barber barber(String id) { return find(barbers, b -> b.ID.equals(id)); }
    Barber barberOf(User u) { return u == null ? null : find(barbers, b -> b.UserID.equals(u.ID)); }
    City city(String id) { return find(cities, c -> c.ID.equals(id)); }
    Order order(String id) { return find(orders, o -> o.ID.equals(id)); }

    /** An order still booked whose time has passed reads as completed. */
    Order settle(Order o) {
        if (o != null && "0".equals(o.State) && LocalDateTime.parse(o.Date + "T" + o.Time).isBefore(LocalDateTime.now())) o.State = "3";
        return o;
    }

    /** Half-hour grid the app shows: 10:00 .. 20:30. */
    static final List<String> GRID = new ArrayList<>();
    static {
        for (int m = 600; m <= 1230; m += 30) GRID.add(String.format("%02d:%02d", m / 60, m % 60));
    }

    static String plus30(String hhmm) {
        int i = GRID.indexOf(hhmm);
        return i >= 0 && i + 1 < GRID.size() ? GRID.get(i + 1) : "";
    }

    /** "0" taken by an order (the slot or the one before it), "1" marked busy, "2" free. */
    String slot(Barber b, String date, String hhmm) {
        for (Order o : orders)
            if (o.BarberID.equals(b.ID) && !"4".equals(o.State) && o.Date.equals(date) && (o.Time.equals(hhmm) || plus30(o.Time).equals(hhmm)))
                return "0";
        return b.busy.contains(date + " " + hhmm) ? "1" : "2";
    }

    static String day(int offset) { return LocalDate.now().plusDays(offset).toString(); }
}
