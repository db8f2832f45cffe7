// Part of the stand-in for the app's HTTP back end (see Backend.java): one handler per path RequestAdapter calls.
package backend;

import backend.Backend.Req;
import backend.Db.*;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;

/** One handler per path RequestAdapter calls; each computes its reply's data from the state and the request. */
final class Api {
    static final int PAGE = 10; // PageUtil.COUNT
    private static final String UNVERIFIED = "未验证";
    private static final List<String> STATES = Arrays.asList("预约", "", "", "完成", "取消", "已点评", "已过期");

    private final Db db;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Function<Req, Object>> table = new HashMap<>();

    private static final class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    String call(String path, Req r) {
        Function<Req, Object> h = table.get(path);
        if (h == null) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            Object data = h.apply(r);
            out.put("ret", 0);
            out.put("msg", "成功");
            out.put("data", data == null ? m() : data);
        } catch (Fail f) {
            out.put("ret", 1);
            out.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            out.put("ret", 2);
            out.put("msg", "请求有误：" + e);
        }
        return gson.toJson(out);
    }

    Api(Db db, String base) {
        this.db = db;
        this.base = base;
        on("test", r -> m("name", r.get("name"), "city", r.get("city")));
        on("base", r -> null);
        on("homepage", r -> m("citys", map(db.cities, c -> m("ID", c.ID, "Name", c.Name)),
                "imgs", map(db.banners.subList(0, Math.min(5, db.banners.size())), b -> m("Value", url(b)))));
        on("messagelist", r -> m("messages", map(db.messages, s -> m("Info", s))));
        on("instruction", r -> {
            Map<String, Object> d = m("Instrunction1", url(String.valueOf(db.texts.getOrDefault("Instrunction1", ""))));
            for (int i = 2; i <= 8; i++) d.put("Instrunction" + i, db.texts.getOrDefault("Instrunction" + i, new ArrayList<>()));
            return d;
        });
        on("districtlist", r -> m("DistrictList", map(need(db.city(r.get("cityid")), "城市不存在").districts,
                d -> m("ID", d.ID, "Name", d.Name, "BusinessCircleList", map(d.circles, c -> m("ID", c.ID, "Name", c.Name))))));
        on("promotionlist", r -> {
            Shop s = shop(r.get("shopid"));
            return m("promotions", map(Db.all(db.promotions, p -> p.ShopID.equals(s.ID)), p -> m("ID", p.ID, "Notes", p.Notes, "Date", p.Date)));
        });
        accounts();
        shops();
        booking();
        remarks();
        things();
    }

    private void on(String path, Function<Req, Object> h) { table.put(path, h); }

    // accounts

    private void accounts() {
        on("smscheck", r -> {
            String phone = phone(r.get("phones")), type = r.get("type");
            User u = Db.find(db.users, x -> x.Phone.equals(phone));
            if ("1".equals(type) && u != null) throw new Fail("该手机号已注册");
            if ("11".equals(type) && u == null) throw new Fail("该手机号未注册");
            String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
            db.sms.put(phone + "/" + type, code);
            return m("sms", code);
        });
        on("smssend", r -> {
            db.sms.put(phone(r.get("phone")) + "/send", r.get("sms"));
            return null;
        });
        on("userregister", r -> {
            String phone = phone(r.get("phone")), code = r.get("code"), type = r.get("type").isEmpty() ? "0" : r.get("type");
            if (Db.find(db.users, x -> x.Phone.equals(phone)) != null) throw new Fail("该手机号已注册");
            if (!db.sms.containsKey(phone + "/1")) throw new Fail("请先获取验证码");
            if (!db.sms.remove(phone + "/1").equals(r.get("sms"))) throw new Fail("验证码不正确");
            if (r.get("password").isEmpty()) throw new Fail("请输入密码");
            if (!type.equals("0") && !type.equals("1")) throw new Fail("用户类型不正确");
            User inviter = code.isEmpty() ? null : need(Db.find(db.users, x -> code.equals(x.Code)), "邀请码不存在");
            User u = newUser("1", "");
            u.Phone = phone;
            u.Password = r.get("password");
            u.Type = type;
            if (inviter != null) {
                u.InvitedBy = code;
                inviter.Credit += db.inviteReward;
            }
            if (type.equals("1")) {
                Barber b = new Barber();
                b.ID = db.next();
                b.UserID = u.ID;
                b.State = UNVERIFIED;
                db.barbers.add(b);
            }
            return m("ID", u.ID);
        });
        on("userlogin", r -> {
            String type = r.get("type"), name = r.get("name");
            User u;
            if (type.equals("1")) {
                u = Db.find(db.users, x -> !x.Phone.isEmpty() && x.Phone.equals(r.get("phone")) && x.Password.equalsIgnoreCase(r.get("password")));
                if (u == null) throw new Fail("账号或密码错误");
            } else if (type.matches("[234]")) {
                if (name.isEmpty()) throw new Fail("第三方账号无效");
                u = Db.find(db.users, x -> x.LoginType.equals(type) && x.ThirdName.equals(name));
                if (u == null) u = newUser(type, name);
            } else {
                throw new Fail("不支持的登录方式");
            }
            return m("ID", u.ID, "Type", u.Type);
        });
        on("userupdatepw", r -> {
            User u = need(Db.find(db.users, x -> !x.Phone.isEmpty() && x.Phone.equals(r.get("phone"))), "该手机号未注册");
            // a change of password proves the old one; a forgotten one the code smscheck sent (type 11)
            String old = r.get("oldpassword");
            if (!old.isEmpty() && !u.Password.equalsIgnoreCase(old)) throw new Fail("原密码不正确");
            if (old.isEmpty() && !r.get("sms").equals(db.sms.remove(u.Phone + "/11"))) throw new Fail("验证码不正确");
            if (r.get("password").isEmpty()) throw new Fail("请输入密码");
            u.Password = r.get("password");
            return m("ID", u.ID);
        });
        on("userupdateinfo", r -> {
            User u = user(r.get("ID"));
            if (!r.get("Phone").isEmpty()) {
                String phone = phone(r.get("Phone"));
                if (Db.find(db.users, x -> x != u && x.Phone.equals(phone)) != null) throw new Fail("该手机号已被使用");
                u.Phone = phone;
            }
            if (!r.get("CityID").isEmpty()) u.City = need(db.city(r.get("CityID")), "城市不存在").Name;
            if (!r.get("RegName").isEmpty()) u.RegName = r.get("RegName");
            if (!r.get("PassWord").isEmpty()) u.Password = r.get("PassWord");
            if (!r.get("Name").isEmpty()) u.Name = r.get("Name");
            if (!r.get("PictureURL").isEmpty()) u.PictureURL = r.get("PictureURL");
            if (!r.get("Sex").isEmpty()) u.Sex = r.get("Sex");
            if (!r.get("ShopCanEdit").isEmpty()) u.ShopCanEdit = r.get("ShopCanEdit");
            return m("ID", u.ID);
        });
        on("userinfo", r -> {
            User u = user(r.get("userid"));
            Barber b = db.barberOf(u);
            Map<String, Object> d = m("ID", u.ID, "Name", u.Name, "PictureURL", url(u.PictureURL), "Sex", u.Sex, "Phone", u.Phone,
                    "Code", u.Code, "City", u.City, "LoginType", u.LoginType, "RegName", u.RegName, "Type", u.Type,
                    "PictureNum", s(ownPictures(u).size()),
                    "Remark", s(Db.all(db.remarks, x -> x.UserID.equals(u.ID)).size()),
                    "NoRemark", s(Db.all(db.orders, o -> o.UserID.equals(u.ID) && "3".equals(db.settle(o).State)).size()));
            if (b != null) {
                d.put("BarberID", b.ID);
                d.put("Barber", barber(b, u.ID, null));
            }
            return m("user", d);
        });
        on("auditbarber", r -> {
            User u = user(r.get("userid"));
            Barber b = need(db.barberOf(u), "不是美发师账号");
            if (r.get("RegName").isEmpty()) throw new Fail("请填写真实姓名");
            if (!r.get("IDCard").matches("\\d{17}[\\dXx]")) throw new Fail("身份证号码不正确");
            u.RegName = b.RegName = r.get("RegName");
            b.IDCard = r.get("IDCard");
            return null;
        });
        on("invitelist", r -> m("invitelist", map(r.get("code").isEmpty() ? new ArrayList<User>()
                : Db.all(db.users, u -> u.InvitedBy.equals(r.get("code"))), u -> m("Name", name(u)))));
        on("userwallet", r -> {
            User u = user(r.get("userid"));
            return m("wallet", m("Credit", s(u.Credit), "Deposit", s(u.Deposit), "Points", m("ID", u.ID, "Points", s(u.Points)),
                    "RedPager", m("ID", u.ID, "Amount", s(u.RedPager)),
                    "Coupon", map(u.coupons, c -> m("ID", c.ID, "NO", c.NO, "Amount", s(c.Amount))), "Voucher", new ArrayList<>()));
        });
        on("usercredit", r -> m("Credit", s(user(r.get("userid")).Credit)));
        on("userdepositsave", r -> {
            User u = user(r.get("userid"));
            int amount = num(r.get("deposit"));
            if (amount <= 0) throw new Fail("充值金额不正确");
            u.Deposit += amount;
            return null;
        });
        on("sharesuccess", r -> {
            user(r.get("userid")).Points += 10;
            return null;
        });
        on("usergetredpager", r -> {
            User u = user(r.get("userid"));
            Offer o = need(Db.find(db.redpackets, x -> x.ID.equals(r.get("redpagerid"))), "红包不存在");
            if (u.claimed.contains(o.ID)) throw new Fail("红包已领取");
            u.claimed.add(o.ID);
            u.RedPager += o.Amount;
            return null;
        });
        on("usergetcoupon", r -> {
            User u = user(r.get("userid"));
            Offer o = need(Db.find(shop(r.get("shopid")).coupons, x -> x.ID.equals(r.get("couponrid"))), "优惠券不存在");
            Coupon c = new Coupon();
            c.ID = db.next();
            c.NO = "C" + c.ID;
            c.Amount = o.Amount;
            u.coupons.add(c);
            return null;
        });
        on("userwrong", r -> report("wrong", r));
        on("feedbacksave", r -> report("feedback", r));
    }

    private User newUser(String loginType, String thirdName) {
        User u = new User();
        u.ID = db.next();
        u.LoginType = loginType;
        u.ThirdName = thirdName;
        do u.Code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        while (Db.find(db.users, x -> u.Code.equals(x.Code)) != null);
        u.Credit = db.newUser.Credit;
        u.Deposit = db.newUser.Deposit;
        u.Points = db.newUser.Points;
        u.RedPager = db.newUser.RedPager;
        db.users.add(u);
        return u;
    }

    private Object report(String kind, Req r) {
        if (r.get("notes").isEmpty()) throw new Fail("请填写内容");
        Report x = new Report();
        x.Kind = kind;
        x.UserID = r.get("userid");
        x.Notes = r.get("notes");
        x.Type = r.get("type");
        x.PersonID = r.get("personid");
        db.reports.add(x);
        return null;
    }

    // shops and barbers

    private void shops() {
        on("shoplist", r -> m("shoplist", shopRows(r, null)));
        on("searchshop", r -> m("shoplist", shopRows(r, r.get("search"))));
        on("shop", r -> m("shop", shop(shop(r.get("shopid")), r.get("lx"), r.get("ly"), r.get("userid"))));
        on("item", r -> {
            for (Shop s : db.shops) for (Item i : s.items) if (i.ID.equals(r.get("itemid"))) return m("item", item(s, i, null));
            throw new Fail("项目不存在");
        });
        on("itemprices", r -> {
            shop(r.get("shopid"));
            return null;
        });
        on("barberlevels", r -> m("barberlist", map(shop(r.get("shopid")).levels, l -> m("ID", l.ID, "Name", l.Name))));
        on("itemlevelprices", r -> {
            need(Db.find(shop(r.get("shopid")).levels, l -> l.ID.equals(r.get("barberlevelid"))), "等级不存在");
            return null;
        });
        on("appointment", r -> {
            Barber b = need(db.barber(r.get("barberid")), "美发师不存在");
            Shop s = shop(r.get("shopid").isEmpty() ? b.ShopID : r.get("shopid"));
            List<Object> items = map(s.items, i -> item(s, i, b.LevelID));
            Map<String, Object> bm = barber(b, r.get("userid"), null);
            return m("appointment", m("Barber", bm, "Shop", shop(s, "", "", r.get("userid")), "Scores", bm.get("Scores"),
                    "Pictures", map(Db.all(db.pictures, p -> p.Type.equals("3") && p.OwnID.equals(b.ID)), p -> pic(p, r.get("userid"))),
                    "OrderTime", orderTime(b), "ItemList", m("Day0", items, "Day1", items, "Day2", items, "Day3", items),
                    "BarberRemarks", map(remarks("3", x -> x.ThingID.equals(b.ID)), this::barberRemark)));
        });
        on("barberlistnew", r -> m("barberlist", freeBarbers(r, null)));
        on("barberlist", r -> m("barberlist", freeBarbers(r, r.get("barberlevelid"))));
        on("appointmenttobarber", r -> m("OrderTime", orderTime(need(db.barberOf(user(r.get("userid"))), "不是美发师账号"))));
        on("updateappointmentbybarber", r -> {
            Barber b = need(db.barberOf(user(r.get("userid"))), "不是美发师账号");
            for (int n = 0; n < 4; n++) {
                String date = Db.day(n);
                for (int t = 0; t < 2; t++)
                    for (String h : r.get("Day" + n + t).split(",")) {
                        if (h.trim().isEmpty()) continue;
                        if (!Db.GRID.contains(h.trim())) throw new Fail("时间不正确：" + h);
                        if (db.slot(b, date, h.trim()).equals("0")) continue; // booked slots stay booked
                        if (t == 1) b.busy.add(date + " " + h.trim());
                        else b.busy.remove(date + " " + h.trim());
                    }
            }
            return m("OrderTime", orderTime(b));
        });
    }

    private List<Object> shopRows(Req r, String search) {
        String city = r.get("cityid"), circle = r.get("businesscircleid"), sort = r.get("intelligence");
        double[] at = loc(r.get("lx"), r.get("ly"));
        int within = r.get("distance").isEmpty() ? 0 : num(r.get("distance"));
        List<Shop> list = Db.all(db.shops, s -> (city.isEmpty() || s.CityID.equals(city)) && (circle.isEmpty() || circle.equals(s.CircleID))
                && (search == null || s.Name.contains(search) || s.Address.contains(search))
                && (within == 0 || at == null || km(at, s) * 1000 <= within));
        Comparator<Shop> byId = Comparator.comparingInt(s -> Integer.parseInt(s.ID));
        if (sort.matches("[1-4]")) {
            int k = Integer.parseInt(sort) % 4; // 1..3 -> Score1..3, 4 -> Score
            list.sort(Comparator.comparingDouble((Shop s) -> -score(s.ID, "1", k)).thenComparing(byId));
        } else if (at != null) {
            list.sort(Comparator.comparingDouble((Shop s) -> km(at, s)).thenComparing(byId));
        } else {
            list.sort(byId);
        }
        return map(page(list, r.get("page")), s -> shop(s, r.get("lx"), r.get("ly"), ""));
    }

    private List<Object> freeBarbers(Req r, String level) {
        Shop s = shop(r.get("shopid"));
        List<Item> items = items(s, r.get("itemid"));
        String date = r.get("date"), time = r.get("time");
        checkTime(s, date, time);
        return map(Db.all(db.barbers, b -> b.ShopID.equals(s.ID) && !UNVERIFIED.equals(b.State) && (level == null || b.LevelID.equals(level))
                && free(b, date, time)), b -> barber(b, "", items));
    }

    private Map<String, Object> shop(Shop s, String lx, String ly, String uid) {
        double[] at = loc(lx, ly);
        City c = db.city(s.CityID);
        List<Object> items = map(s.items, i -> item(s, i, null));
        List<Object> cards = new ArrayList<>();
        for (Card k : s.cards) cards.add(m("ID", k.ID, "Name", k.Name, "Discount", k.Discount));
        return m("ID", s.ID, "Name", s.Name, "Brief", s.Brief, "PictureURL", url(s.PictureURL), "Address", s.Address, "State", s.State,
                "Amount", s.Amount, "Score", scores(s.ID, "1").get("Score"), "ShopHours", s.ShopHours, "ShopHours1", s.ShopHours1,
                "Distance", at == null ? "" : String.format(Locale.ROOT, "%.1f", km(at, s)), "BranchNum", s.BranchNum,
                "City", c == null ? "" : c.Name, "Open", s.Open, "Close", s.Close, "px", s(s.px), "py", s(s.py), "Telephone", s.Telephone,
                "Collected", collected(uid, s.ID, "1"),
                "Pictures", map(Db.all(db.pictures, p -> p.Type.equals("1") && p.OwnID.equals(s.ID)), p -> pic(p, uid)),
                "Scores", scores(s.ID, "1"),
                "BarberList", map(Db.all(db.barbers, b -> b.ShopID.equals(s.ID) && !UNVERIFIED.equals(b.State)), b -> barber(b, uid, null)),
                "DiscountCards", cards,
                "ShopRemarks", map(remarks("1", x -> x.ThingID.equals(s.ID)), this::shopRemark),
                "ItemList", m("Day0", items, "Day1", items, "Day2", items, "Day3", items),
                "Promotions", map(Db.all(db.promotions, p -> p.ShopID.equals(s.ID)), p -> m("ID", p.ID, "Notes", p.Notes, "Date", p.Date)));
    }

    /** A barber as the lists and pages read it; with items, those items priced at the barber's level and their sum. */
    private Map<String, Object> barber(Barber b, String uid, List<Item> items) {
        Shop s = db.shop(b.ShopID);
        Level l = s == null ? null : Db.find(s.levels, x -> x.ID.equals(b.LevelID));
        User u = db.user(b.UserID);
        Map<String, Object> sc = scores(b.ID, "3");
        int sum = 0, all = 0;
        List<Object> rows = new ArrayList<>();
        for (Item i : items == null ? new ArrayList<Item>() : items) {
            sum += price(i, b.LevelID);
            rows.add(item(s, i, b.LevelID));
        }
        if (s != null) for (Item i : s.items) all += price(i, b.LevelID);
        return m("ID", b.ID, "Name", b.Name.isEmpty() && u != null ? name(u) : b.Name,
                "PictureURL", url(b.PictureURL.isEmpty() && u != null ? u.PictureURL : b.PictureURL),
                "LevelName", l == null ? "" : l.Name, "BarberLeve", l == null ? "" : l.Name,
                "Amount", s == null || s.items.isEmpty() ? "" : s(Math.round((float) all / s.items.size())),
                "Notes", b.Notes, "Exp", b.Exp, "State", b.State, "Collected", collected(uid, b.ID, "2"),
                "Score1", sc.get("Score1"), "Score2", sc.get("Score2"), "Score3", sc.get("Score3"), "Scores", sc,
                "ItemList", rows, "PriceSum", s(sum));
    }

    /** An item with its price at one level (or the first level) and its price at every level of the shop. */
    private Map<String, Object> item(Shop s, Item i, String level) {
        List<Object> levels = new ArrayList<>(), prices = new ArrayList<>();
        for (Level l : s.levels) {
            levels.add(m("ID", l.ID, "Name", l.Name, "Price", s(price(i, l.ID))));
            prices.add(m("BarberLevelID", l.ID, "BarberLevelName", l.Name, "Price", s(price(i, l.ID))));
        }
        String lv = level != null ? level : s.levels.isEmpty() ? "" : s.levels.get(0).ID;
        List<Object> pics = new ArrayList<>();
        if (i.PictureURL != null && !i.PictureURL.isEmpty())
            pics.add(m("ID", "", "PictureURL", url(i.PictureURL), "Type", "", "Notes", i.Name, "OwnID", i.ID, "Collected", "0"));
        return m("ID", i.ID, "Name", i.Name, "Price", s(price(i, lv)), "Pictures", pics, "BarberLevel", levels, "Chief", i.Chief,
                "Products", i.Products, "ItemTypes", i.ItemTypes, "Prices", prices);
    }

    private static int price(Item i, String level) { return i.prices.getOrDefault(level, 0); }

    private Map<String, Object> orderTime(Barber b) {
        Map<String, Object> t = new LinkedHashMap<>();
        for (int n = 0; n < 4; n++) {
            String date = Db.day(n);
            t.put("Holiday" + n, LocalDate.parse(date).getDayOfWeek().getValue() >= 6 ? "1" : "0");
            t.put("Day" + n, map(Db.GRID, h -> m("OrderHour", h, "Type", db.slot(b, date, h))));
        }
        return t;
    }

    private boolean free(Barber b, String date, String time) {
        String next = Db.plus30(time);
        return db.slot(b, date, time).equals("2") && (next.isEmpty() || db.slot(b, date, next).equals("2"));
    }

    /** The booking day is today..+3, the time on the grid, within opening hours and not past. */
    private void checkTime(Shop s, String date, String time) {
        int day = -1;
        for (int n = 0; n < 4; n++) if (Db.day(n).equals(date)) day = n;
        if (day < 0) throw new Fail("请选择4天内的预约日期");
        if (!Db.GRID.contains(time)) throw new Fail("请选择预约时间");
        if (time.compareTo(s.Open) < 0 || time.compareTo(s.Close) >= 0) throw new Fail("不在营业时间内");
        if (day == 0 && !LocalTime.parse(time).isAfter(LocalTime.now())) throw new Fail("该时间已过");
    }

    private List<Item> items(Shop s, String ids) {
        List<Item> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            out.add(need(Db.find(s.items, i -> i.ID.equals(id.trim())), "项目不存在"));
        }
        if (out.isEmpty()) throw new Fail("请选择服务项目");
        return out;
    }

    // orders and remarks

    private void booking() {
        on("ordersave", r -> {
            User u = user(r.get("userid"));
            Shop s = shop(r.get("shopid"));
            Barber b = need(db.barber(r.get("barberid")), "美发师不存在");
            if (!b.ShopID.equals(s.ID) || UNVERIFIED.equals(b.State)) throw new Fail("该美发师不在本店");
            List<Item> items = items(s, r.get("itemid"));
            String date = r.get("date"), time = r.get("time");
            checkTime(s, date, time);
            if (!free(b, date, time)) throw new Fail("该时间已被预约");
            int points = num(r.get("points")), red = num(r.get("redpager"));
            if (points < 0 || points > u.Points) throw new Fail("点券不足");
            if (red < 0 || red > u.RedPager) throw new Fail("红包余额不足");
            String no = r.get("couponNO").equals("0") ? "" : r.get("couponNO");
            Coupon c = no.isEmpty() ? null : need(Db.find(u.coupons, x -> x.NO.equals(no)), "优惠券不存在");
            Order o = new Order();
            o.ID = db.next();
            o.OrderNO = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + o.ID;
            o.UserID = u.ID;
            o.ShopID = s.ID;
            o.BarberID = b.ID;
            o.Date = date;
            o.Time = time;
            o.OrderTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            o.State = "0";
            for (Item i : items) {
                o.items.add(i.ID);
                o.BillAmount += price(i, b.LevelID);
            }
            o.Points = points;
            o.RedPager = red;
            u.Points -= points;
            u.RedPager -= red;
            if (c != null) {
                u.coupons.remove(c);
                o.CouponNO = c.NO;
                o.CouponAmount = c.Amount;
            }
            db.orders.add(o);
            return m("ID", o.ID);
        });
        on("ordercancel", r -> {
            Order o = need(db.settle(db.order(r.get("orderid"))), "订单不存在");
            if (!o.State.equals("0")) throw new Fail("订单状态为“" + STATES.get(Integer.parseInt(o.State)) + "”，不可取消");
            o.State = "4";
            User u = db.user(o.UserID);
            u.Points += o.Points;
            u.RedPager += o.RedPager;
            if (!o.CouponNO.isEmpty()) {
                Coupon c = new Coupon();
                c.ID = db.next();
                c.NO = o.CouponNO;
                c.Amount = o.CouponAmount;
                u.coupons.add(c);
            }
            return m("ID", o.ID);
        });
        on("order", r -> m("order", order(need(db.settle(db.order(r.get("orderid"))), "订单不存在"), false)));
        on("userorders", r -> {
            User u = user(r.get("userid"));
            Barber b = db.barberOf(u);
            boolean mine = !r.get("type").equals("1");
            String state = r.get("state");
            List<Order> list = Db.all(db.orders, o -> (mine ? o.UserID.equals(u.ID) : b != null && o.BarberID.equals(b.ID))
                    && (state.isEmpty() || state.equals(db.settle(o).State) || state.equals(STATES.get(Integer.parseInt(o.State)))));
            return m("orders", map(page(newest(list), r.get("page")), o -> order(db.settle(o), true)));
        });
    }

    /** An order; the list shows its state as a label, the detail as a code. */
    private Map<String, Object> order(Order o, boolean label) {
        User u = db.user(o.UserID);
        Shop s = db.shop(o.ShopID);
        Barber b = db.barber(o.BarberID);
        String bn = String.valueOf(barber(b, "", null).get("Name"));
        List<Object> items = new ArrayList<>(), cards = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String id : o.items) {
            Item i = Db.find(s.items, x -> x.ID.equals(id));
            if (i == null) continue;
            items.add(m("ID", i.ID, "Name", i.Name, "Price", s(price(i, b.LevelID))));
            names.add(i.Name);
        }
        cards.add(m("ID", "0", "Name", "该美啦卡", "Discount", "10"));
        for (Card k : s.cards) cards.add(m("ID", k.ID, "Name", k.Name, "Discount", k.Discount));
        return m("ID", o.ID, "OrderNO", o.OrderNO, "ShopID", s.ID, "BarberID", b.ID, "px", s(s.px), "py", s(s.py),
                "Deposit", s(u.Deposit), "PointAmount", s(o.Points / 100), "UserName", name(u), "Sex", u.Sex, "UserPhone", u.Phone,
                "ItemName", String.join(",", names), "Date", o.Date, "Time", o.Time, "BarberName", bn, "ShopName", s.Name,
                "Address", s.Address, "ShopPhone", s.Telephone, "OrderTime", o.OrderTime, "Shop", s.Name, "Barber", bn,
                "BillAmount", s(o.BillAmount), "State", label ? STATES.get(Integer.parseInt(o.State)) : o.State, "Item", items,
                "Points", s(o.Points), "RedPager", s(o.RedPager), "CouponNO", o.CouponNO, "CouponAmount", s(o.CouponAmount),
                "VoucherNO", "", "VoucherAmount", "0", "User", name(u), "DiscountCards", cards);
    }

    private void remarks() {
        on("usershopremarksave", r -> m("shopremark", saveRemark(r, "1", shop(r.get("shopid")).ID)));
        on("userbarberremarksave", r -> m("barberremark", saveRemark(r, "3", need(db.barber(r.get("barberid")), "美发师不存在").ID)));
        on("barberremarkreplysave", r -> {
            Remark x = remark("3", r.get("remarkid"));
            Barber b = need(db.barber(r.get("personid")), "美发师不存在");
            if (!b.ID.equals(x.ThingID)) throw new Fail("只能回复自己收到的点评");
            return m("barberremarkreply", reply(x, r, String.valueOf(barber(b, "", null).get("Name"))));
        });
        on("shopremarkreplysave", r -> {
            Remark x = remark("1", r.get("remarkid"));
            return m("shopremarkreply", reply(x, r, shop(x.ThingID).Name));
        });
        on("remarkdelete", r -> {
            Remark x = remark(r.get("type").equals("3") ? "3" : "1", r.get("id"));
            db.remarks.remove(x);
            Order o = db.order(x.OrderID);
            if (o != null && o.State.equals("5") && Db.find(db.remarks, y -> y.OrderID.equals(o.ID)) == null) o.State = "3";
            return null;
        });
        on("userremark", r -> {
            User u = user(r.get("userid"));
            return m("ShopRemarks", map(page(remarks("1", x -> x.UserID.equals(u.ID)), r.get("page")), this::shopRemark),
                    "BarberRemarks", map(page(remarks("3", x -> x.UserID.equals(u.ID)), r.get("page")), this::barberRemark));
        });
        on("remarktobarber", r -> {
            Barber b = need(db.barberOf(user(r.get("userid"))), "不是美发师账号");
            return m("BarberRemarks", map(page(remarks("3", x -> x.ThingID.equals(b.ID)), r.get("page")), this::barberRemark));
        });
    }

    private String saveRemark(Req r, String kind, String thing) {
        User u = user(r.get("userid"));
        Remark x = new Remark();
        x.Kind = kind;
        x.UserID = u.ID;
        x.ThingID = thing;
        x.OrderID = r.get("orderid");
        if (!x.OrderID.isEmpty()) {
            Order o = need(db.settle(db.order(x.OrderID)), "订单不存在");
            if (!o.UserID.equals(u.ID)) throw new Fail("不是您的订单");
            if (!thing.equals(kind.equals("1") ? o.ShopID : o.BarberID)) throw new Fail("点评对象与订单不符");
            if (!o.State.equals("3") && !o.State.equals("5")) throw new Fail("订单未完成，不可点评");
            if (Db.find(db.remarks, y -> y.Kind.equals(kind) && y.OrderID.equals(o.ID)) != null) throw new Fail("该订单已点评");
            o.State = "5";
            x.Amount = o.BillAmount;
        }
        x.Score = mark(r.get("score"));
        x.Score1 = mark(r.get("score1"));
        x.Score2 = mark(r.get("score2"));
        x.Score3 = mark(r.get("score3"));
        x.Notes = r.get("notes");
        x.HideName = r.get("hidename").equals("1") ? "1" : "0";
        for (String p : r.get("pictures").split(",")) if (!p.trim().isEmpty()) x.pictures.add(p.trim());
        LocalDateTime now = LocalDateTime.now();
        x.Date = now.toLocalDate().toString();
        x.Time = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        x.ID = db.next();
        db.remarks.add(x);
        return x.ID;
    }

    private static String mark(String v) {
        float f;
        try {
            f = Float.parseFloat(v);
        } catch (NumberFormatException e) {
            throw new Fail("请评分");
        }
        if (f < 0 || f > 5) throw new Fail("评分应在0到5之间");
        return String.format(Locale.ROOT, "%.1f", f);
    }

    private Remark remark(String kind, String id) {
        return need(Db.find(db.remarks, x -> x.Kind.equals(kind) && x.ID.equals(id)), "点评不存在");
    }

    private String reply(Remark x, Req r, String person) {
        if (r.get("notes").isEmpty()) throw new Fail("请填写回复内容");
        Reply y = new Reply();
        y.ID = db.next();
        y.Notes = r.get("notes");
        y.Person = person;
        x.replys.add(y);
        return y.ID;
    }

    private Map<String, Object> shopRemark(Remark x) {
        Map<String, Object> d = remarkBase(x);
        Shop s = db.shop(x.ThingID);
        d.put("ShopID", x.ThingID);
        d.put("ShopName", s == null ? "" : s.Name);
        d.put("Distance", "");
        return d;
    }

    private Map<String, Object> barberRemark(Remark x) {
        Map<String, Object> d = remarkBase(x);
        Barber b = db.barber(x.ThingID);
        d.put("BarberID", x.ThingID);
        d.put("BarberName", b == null ? "" : barber(b, "", null).get("Name"));
        d.put("UserName", d.get("User"));
        return d;
    }

    private Map<String, Object> remarkBase(Remark x) {
        User u = db.user(x.UserID);
        boolean hide = x.HideName.equals("1") || u == null;
        List<Object> pics = new ArrayList<>();
        for (String p : x.pictures) {
            Pic stored = Db.find(db.pictures, q -> q.URL.equals(p) || url(q.URL).equals(p));
            pics.add(m("ID", stored == null ? "" : stored.ID, "PictureURL", url(p), "Type", x.Kind.equals("1") ? "11" : "12",
                    "Notes", "", "OwnID", x.ID, "Collected", "0"));
        }
        return m("ID", x.ID, "User", hide ? "匿名用户" : name(u), "PictureURL", hide ? "" : url(u.PictureURL), "HideName", x.HideName,
                "Score", x.Score, "Score1", x.Score1, "Score2", x.Score2, "Score3", x.Score3, "Notes", x.Notes, "Date", x.Date,
                "Time", x.Time, "Amount", s(x.Amount), "Pictures", pics,
                "Replys", map(x.replys, y -> m("ID", y.ID, "Notes", y.Notes, "Person", y.Person)));
    }

    private List<Remark> remarks(String kind, java.util.function.Predicate<Remark> p) {
        return newest(Db.all(db.remarks, x -> x.Kind.equals(kind) && p.test(x)));
    }

    /** Averages of a shop's (kind "1") or barber's (kind "3") remarks, one decimal; "" while there are none. */
    private Map<String, Object> scores(String id, String kind) {
        List<Remark> list = Db.all(db.remarks, x -> x.Kind.equals(kind) && x.ThingID.equals(id));
        Map<String, Object> d = new LinkedHashMap<>();
        for (int k = 0; k < 4; k++) d.put(k == 0 ? "Score" : "Score" + k, list.isEmpty() ? "" : String.format(Locale.ROOT, "%.1f", score(id, kind, k)));
        return d;
    }

    private double score(String id, String kind, int k) {
        double sum = 0;
        int n = 0;
        for (Remark x : db.remarks)
            if (x.Kind.equals(kind) && x.ThingID.equals(id)) {
                sum += Double.parseDouble(k == 0 ? x.Score : k == 1 ? x.Score1 : k == 2 ? x.Score2 : x.Score3);
                n++;
            }
        return n == 0 ? 0 : sum / n;
    }

    // pictures and collections

    private void things() {
        on("uploadpicture", r -> {
            byte[] file = r.files.get("myfile");
            if (file == null || file.length == 0) throw new Fail("请选择图片");
            String fn = r.fileNames.get("myfile"), type = r.get("type");
            Pic p = new Pic();
            p.ID = db.next();
            p.URL = "files/p" + p.ID + (fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg");
            p.Type = type.equals("6") ? "3" : type.equals("5") ? "16" : type;
            p.OwnID = r.get("ID");
            p.Notes = r.get("notes");
            db.files.put(p.URL.substring("files/".length()), file);
            db.pictures.add(p);
            return m("PictureURL", url(p.URL), "ID", p.ID);
        });
        on("pictures", r -> {
            String type = r.get("type"), id = r.get("ID"), uid = r.get("userid");
            List<Pic> list;
            if (type.equals("2")) list = Db.all(db.pictures, p -> p.Type.equals("3") && Db.find(db.barbers, b -> b.ID.equals(p.OwnID) && b.ShopID.equals(id)) != null);
            else if (type.equals("4")) list = ownPictures(user(id));
            else list = Db.all(db.pictures, p -> p.Type.equals(type) && p.OwnID.equals(id));
            return m("pictures", map(list, p -> pic(p, uid)));
        });
        on("delpicture", r -> {
            Pic p = need(Db.find(db.pictures, q -> q.URL.equals(r.get("PictureURL")) || url(q.URL).equals(r.get("PictureURL"))), "图片不存在");
            db.pictures.remove(p);
            db.files.remove(p.URL.substring(p.URL.lastIndexOf('/') + 1));
            return null;
        });
        on("usercollectsave", r -> {
            User u = user(r.get("userid"));
            String type = r.get("type"), thing = r.get("thingid");
            boolean exists = type.equals("1") ? db.shop(thing) != null : type.equals("2") ? db.barber(thing) != null
                    : type.equals("5") && Db.find(db.pictures, p -> p.ID.equals(thing)) != null;
            if (!exists) throw new Fail("收藏对象不存在");
            if (collected(u.ID, thing, type).equals("0")) {
                Collect c = new Collect();
                c.ID = db.next();
                c.UserID = u.ID;
                c.ThingID = thing;
                c.Type = type;
                db.collects.add(c);
            }
            return null;
        });
        on("usercollectdel", r -> {
            String id = r.get("id");
            boolean byId = !id.isEmpty() && !id.equals("0");
            if (!db.collects.removeIf(c -> byId ? c.ID.equals(id)
                    : c.UserID.equals(r.get("userid")) && c.ThingID.equals(r.get("thingid")) && c.Type.equals(r.get("type"))))
                throw new Fail("未收藏");
            return null;
        });
        on("usercollect", r -> {
            User u = user(r.get("userid"));
            List<Object> shops = new ArrayList<>(), barbers = new ArrayList<>(), pics = new ArrayList<>();
            for (Collect c : newest(Db.all(db.collects, c -> c.UserID.equals(u.ID)))) {
                Shop s = c.Type.equals("1") ? db.shop(c.ThingID) : null;
                Barber b = c.Type.equals("2") ? db.barber(c.ThingID) : null;
                Pic p = c.Type.equals("5") ? Db.find(db.pictures, q -> q.ID.equals(c.ThingID)) : null;
                if (s != null) shops.add(shop(s, "", "", u.ID));
                if (b != null) barbers.add(barber(b, u.ID, null));
                if (p != null) pics.add(pic(p, u.ID));
            }
            return m("shoplist", shops, "barberlist", barbers, "picturelist", pics);
        });
    }

    /** A user's own photos: those stored as theirs (type 4) and those on their remarks. */
    private List<Pic> ownPictures(User u) {
        List<Pic> list = Db.all(db.pictures, p -> p.Type.equals("4") && p.OwnID.equals(u.ID));
        for (Remark x : db.remarks)
            if (x.UserID.equals(u.ID))
                for (String url : x.pictures) {
                    Pic p = Db.find(db.pictures, q -> q.URL.equals(url) || url(q.URL).equals(url));
                    if (p != null && !list.contains(p)) list.add(p);
                }
        return list;
    }

    private Map<String, Object> pic(Pic p, String uid) {
        return m("ID", p.ID, "PictureURL", url(p.URL), "Type", p.Type, "Notes", p.Notes, "OwnID", p.OwnID, "Collected", collected(uid, p.ID, "5"));
    }

    private String collected(String uid, String thing, String type) {
        return Db.find(db.collects, c -> c.UserID.equals(uid) && c.ThingID.equals(thing) && c.Type.equals(type)) == null ? "0" : "1";
    }

    // helpers

    private User user(String id) { return need(db.user(id), "用户不存在"); }
    private Shop shop(String id) { return need(db.shop(id), "店铺不存在"); }

    private static <T> T need(T t, String msg) {
        if (t == null) throw new Fail(msg);
        return t;
    }

    private static String phone(String p) {
        if (!p.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return p;
    }

    private static String name(User u) {
        if (!u.Name.isEmpty()) return u.Name;
        return u.Phone.length() == 11 ? u.Phone.substring(0, 3) + "****" + u.Phone.substring(7) : "用户" + u.ID;
    }

    private String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : base + path;
    }

    private static int num(String v) {
        if (v.isEmpty()) return 0;
        try {
            return (int) Math.round(Double.parseDouble(v));
        } catch (NumberFormatException e) {
            throw new Fail("数字格式不正确：" + v);
        }
    }

    private static double[] loc(String lx, String ly) {
        try {
            double x = Double.parseDouble(lx), y = Double.parseDouble(ly);
            return Math.abs(x) > 0.001 && Math.abs(x) <= 180 && Math.abs(y) <= 90 ? new double[]{x, y} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double km(double[] at, Shop s) {
        double dLat = Math.toRadians(s.py - at[1]), dLon = Math.toRadians(s.px - at[0]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(at[1])) * Math.cos(Math.toRadians(s.py)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Records keep the order they were made in; lists show the newest first. */
    private static <T> List<T> newest(List<T> list) {
        Collections.reverse(list);
        return list;
    }

    private static <T> List<T> page(List<T> list, String page) {
        int p = Math.max(1, num(page));
        return list.subList(Math.min(list.size(), (p - 1) * PAGE), Math.min(list.size(), p * PAGE));
    }

    private static <T> List<Object> map(List<T> list, Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T t : list) out.add(f.apply(t));
        return out;
    }

    private static String s(Object v) {
        return v instanceof Double ? String.format(Locale.ROOT, "%.6f", (Double) v) : String.valueOf(v);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) d.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return d;
    }
}
