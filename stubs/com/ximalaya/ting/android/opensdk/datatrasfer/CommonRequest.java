// Stand-in for the radio content SDK's requests (not served by any registry; its server can't be reached):
// each request is answered on the main thread, computed from its params over catalogue.json.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.opensdk.model.live.program.Program;
import com.ximalaya.ting.android.opensdk.model.live.program.ProgramList;
import com.ximalaya.ting.android.opensdk.model.live.provinces.Province;
import com.ximalaya.ting.android.opensdk.model.live.provinces.ProvinceList;
import com.ximalaya.ting.android.opensdk.model.live.radio.City;
import com.ximalaya.ting.android.opensdk.model.live.radio.CityList;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategory;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategoryList;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.live.schedule.ScheduleList;
import com.ximalaya.ting.android.opensdk.model.tag.Tag;
import com.ximalaya.ting.android.opensdk.model.tag.TagList;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackListV2;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CommonRequest {
    private static final int PAGE_SIZE = 20;
    private static final long DAY_MS = 24 * 3600 * 1000L;
    private static CommonRequest instance;
    /**
     * The catalogue is read once from the bundled catalogue.json and then shared by every request;
     * the real SDK has no such file and fetches each answer from its server over the network.
     */
    private static Catalogue catalogue;

    public static synchronized CommonRequest getInstanse() {
        if (instance == null) {
            instance = new CommonRequest();
        }
        return instance;
    }

    /** The catalogue needs no key; it is read on the first request. */
    public void init(Context context, String appSecret) {
    }

    // ---- radios ----

    /** radio_type 1 national, 2 provincial (province_code), 3 network; page. */
    public static void getRadios(Map<String, String> params, IDataCallBack<RadioList> callBack) {
        long type = num(params, "radio_type", 0), province = num(params, "province_code", -1);
        List<Radio> all = new ArrayList<>();
        for (Catalogue.Station s : cat().radios) {
            if (s.type == type && (type != 2 || s.province == province)) {
                all.add(radio(s));
            }
        }
        answer(callBack, new RadioList(page(all, params), totalPage(all)));
    }

    /** city_code, page. */
    public static void getRadiosByCity(Map<String, String> params, IDataCallBack<RadioList> callBack) {
        long city = num(params, "city_code", -1);
        List<Radio> all = new ArrayList<>();
        for (Catalogue.Station s : cat().radios) {
            if (s.city == city) {
                all.add(radio(s));
            }
        }
        answer(callBack, new RadioList(page(all, params), totalPage(all)));
    }

    /** radio_category_id, page. */
    public static void getRadiosByCategory(Map<String, String> params, IDataCallBack<RadioListByCategory> callBack) {
        long category = num(params, "radio_category_id", -1);
        List<Radio> all = new ArrayList<>();
        for (Catalogue.Station s : cat().radios) {
            if (s.category == category) {
                all.add(radio(s));
            }
        }
        answer(callBack, new RadioListByCategory(page(all, params), totalPage(all)));
    }

    /** The radio_count most played radios, on one page. */
    public static void getRankRadios(Map<String, String> params, IDataCallBack<RadioList> callBack) {
        List<Catalogue.Station> byPlays = new ArrayList<>(cat().radios);
        Collections.sort(byPlays, new Comparator<Catalogue.Station>() {
            @Override
            public int compare(Catalogue.Station a, Catalogue.Station b) {
                return Long.compare(b.plays, a.plays);
            }
        });
        List<Radio> top = new ArrayList<>();
        long count = num(params, "radio_count", 0);
        for (int i = 0; i < byPlays.size() && i < count; i++) {
            top.add(radio(byPlays.get(i)));
        }
        answer(callBack, new RadioList(top, top.isEmpty() ? 0 : 1));
    }

    /** Radios whose name contains q (exact name first); page. */
    public static void getSearchedRadios(Map<String, String> params, IDataCallBack<RadioList> callBack) {
        String q = params.get("q");
        List<Radio> all = new ArrayList<>();
        for (Catalogue.Station s : cat().radios) {
            if (matches(s.name, q)) {
                all.add(s.name.equalsIgnoreCase(q) ? 0 : all.size(), radio(s));
            }
        }
        answer(callBack, new RadioList(page(all, params), totalPage(all)));
    }

    public static void getRadioCategory(Map<String, String> params, IDataCallBack<RadioCategoryList> callBack) {
        List<RadioCategory> list = new ArrayList<>();
        for (Catalogue.RadioCategory c : cat().radioCategories) {
            list.add(new RadioCategory(c.id, c.name));
        }
        answer(callBack, new RadioCategoryList(list));
    }

    public static void getProvinces(Map<String, String> params, IDataCallBack<ProvinceList> callBack) {
        List<Province> list = new ArrayList<>();
        for (Catalogue.Place p : cat().provinces) {
            list.add(new Province(p.code, p.name));
        }
        answer(callBack, new ProvinceList(list));
    }

    /** province_code. */
    public static void getCitys(Map<String, String> params, IDataCallBack<CityList> callBack) {
        long province = num(params, "province_code", -1);
        List<City> list = new ArrayList<>();
        for (Catalogue.Place p : cat().provinces) {
            if (p.code == province) {
                for (Catalogue.Place c : p.cities) {
                    list.add(new City(c.code, c.name));
                }
            }
        }
        answer(callBack, new CityList(list));
    }

    /** radio_id, weekday (0 Sunday .. 6 Saturday). */
    public static void getSchedules(Map<String, String> params, IDataCallBack<ScheduleList> callBack) {
        Catalogue.Station s = station(num(params, "radio_id", -1));
        int weekday = (int) num(params, "weekday", -1);
        answer(callBack, new ScheduleList(s == null || weekday < 0 || weekday > 6
                ? new ArrayList<Schedule>() : schedules(s, weekday)));
    }

    /** radio_id: the programmes of its day today. */
    public static void getProgram(Map<String, String> params, IDataCallBack<ProgramList> callBack) {
        Catalogue.Station s = station(num(params, "radio_id", -1));
        List<Program> list = new ArrayList<>();
        if (s != null) {
            for (Schedule schedule : schedules(s, today())) {
                list.add(schedule.getRelatedProgram());
            }
        }
        answer(callBack, new ProgramList(list));
    }

    // ---- albums and tracks ----

    public static void getCategories(Map<String, String> params, IDataCallBack<CategoryList> callBack) {
        List<Category> list = new ArrayList<>();
        for (Catalogue.AlbumCategory c : cat().albumCategories) {
            list.add(new Category(c.id, c.name));
        }
        answer(callBack, new CategoryList(list));
    }

    /** category_id, type (0: album tags; other types have none). */
    public static void getTags(Map<String, String> params, IDataCallBack<TagList> callBack) {
        long category = num(params, "category_id", -1);
        List<Tag> list = new ArrayList<>();
        for (Catalogue.AlbumCategory c : cat().albumCategories) {
            if (c.id == category && num(params, "type", 0) == 0) {
                for (String tag : c.tags) {
                    list.add(new Tag(tag));
                }
            }
        }
        answer(callBack, new TagList(list));
    }

    /** category_id, tag_name (absent: the whole category), calc_dimension (2 newest first, else most played first), page. */
    public static void getAlbumList(Map<String, String> params, IDataCallBack<AlbumList> callBack) {
        long category = num(params, "category_id", -1);
        String tag = params.get("tag_name");
        List<Catalogue.Book> books = new ArrayList<>();
        for (Catalogue.Book b : cat().albums) {
            if (b.category == category && (tag == null || tag.equals(b.tag))) {
                books.add(b);
            }
        }
        final boolean newest = num(params, "calc_dimension", 1) == 2;
        Collections.sort(books, new Comparator<Catalogue.Book>() {
            @Override
            public int compare(Catalogue.Book a, Catalogue.Book b) {
                return newest ? Long.compare(b.id, a.id) : Long.compare(b.plays, a.plays);
            }
        });
        List<Album> all = albums(books);
        answer(callBack, new AlbumList(page(all, params), totalPage(all)));
    }

    /** The like_count most played albums. */
    public static void getGuessLikeAlbum(Map<String, String> params, IDataCallBack<GussLikeAlbumList> callBack) {
        List<Catalogue.Book> books = new ArrayList<>(cat().albums);
        Collections.sort(books, new Comparator<Catalogue.Book>() {
            @Override
            public int compare(Catalogue.Book a, Catalogue.Book b) {
                return Long.compare(b.plays, a.plays);
            }
        });
        int count = (int) Math.max(0, Math.min(num(params, "like_count", 3), books.size()));
        answer(callBack, new GussLikeAlbumList(albums(books.subList(0, count))));
    }

    /** Albums whose title contains q (exact title first); page. */
    public static void getSearchedAlbums(Map<String, String> params, IDataCallBack<SearchAlbumList> callBack) {
        String q = params.get("q");
        List<Catalogue.Book> books = new ArrayList<>();
        for (Catalogue.Book b : cat().albums) {
            if (matches(b.title, q)) {
                books.add(b.title.equalsIgnoreCase(q) ? 0 : books.size(), b);
            }
        }
        List<Album> all = albums(books);
        answer(callBack, new SearchAlbumList(page(all, params), totalPage(all)));
    }

    /** album_id, sort (asc or desc), page. */
    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callBack) {
        Catalogue.Book b = book(num(params, "album_id", -1));
        List<Track> all = b == null ? new ArrayList<Track>() : tracks(b, "desc".equals(params.get("sort")));
        answer(callBack, new TrackList(page(all, params), totalPage(all), all.size()));
    }

    /** id: that track; album_id (sort asc or desc): all the album's tracks. */
    public static void searchTrackV2(Map<String, String> params, IDataCallBack<SearchTrackListV2> callBack) {
        List<Track> list = new ArrayList<>();
        if (params.containsKey("id")) {
            long id = num(params, "id", -1);
            Catalogue.Book b = book(id / 1000);
            if (b != null) {
                for (Track t : tracks(b, false)) {
                    if (t.getDataId() == id) {
                        list.add(t);
                    }
                }
            }
        } else {
            Catalogue.Book b = book(num(params, "album_id", -1));
            if (b != null) {
                list = tracks(b, "desc".equals(params.get("sort")));
            }
        }
        answer(callBack, new SearchTrackListV2(list));
    }

    // ---- building answers from the catalogue ----

    private static synchronized Catalogue cat() {
        if (catalogue == null) {
            try (Reader in = new InputStreamReader(CommonRequest.class.getResourceAsStream(
                    "/com/ximalaya/ting/android/opensdk/datatrasfer/catalogue.json"), StandardCharsets.UTF_8)) {
                catalogue = new Gson().fromJson(in, Catalogue.class);
            } catch (Exception e) {
                throw new IllegalStateException("catalogue.json unreadable", e);
            }
        }
        return catalogue;
    }

    /**
     * Every request ends here and is answered through onSuccess only, so onError is never called;
     * the real SDK reports failed network requests through onError.
     */
    private static <T> void answer(final IDataCallBack<T> callBack, final T result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(result);
            }
        });
    }

    private static long num(Map<String, String> params, String key, long def) {
        try {
            return Long.parseLong(params.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean matches(String name, String q) {
        return q != null && !q.trim().isEmpty() && name.toLowerCase().contains(q.trim().toLowerCase());
    }

    private static <T> List<T> page(List<T> all, Map<String, String> params) {
        int from = (int) Math.max(0, (num(params, "page", 1) - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static int totalPage(List<?> all) {
        return (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private static Catalogue.Station station(long id) {
        for (Catalogue.Station s : cat().radios) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    private static Catalogue.Book book(long id) {
        for (Catalogue.Book b : cat().albums) {
            if (b.id == id) {
                return b;
            }
        }
        return null;
    }

    private static Catalogue.RadioCategory radioCategory(long id) {
        for (Catalogue.RadioCategory c : cat().radioCategories) {
            if (c.id == id) {
                return c;
            }
        }
        return cat().radioCategories.get(0);
    }

    /**
     * Every cover URL points at the reserved .invalid domain, which never resolves, so cover
     * images never load; the real SDK gives working image URLs.
     */
    private static String cover(String kind, long id) {
        return "http://covers.invalid/" + kind + id + ".png";
    }

    private static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** The radio with the programme on air now. */
    private static Radio radio(Catalogue.Station s) {
        Calendar now = Calendar.getInstance();
        String hhmm = String.format(Locale.ROOT, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        String onAir = "";
        for (Schedule schedule : schedules(s, today())) {
            if (schedule.getStartTime().compareTo(hhmm) <= 0) {
                onAir = schedule.getRelatedProgram().getProgramName();
            }
        }
        String desc = s.desc != null ? s.desc : s.name + "，" + radioCategory(s.category).name + "，全天直播。";
        return new Radio(s.id, s.name, desc, onAir, s.plays, cover("r", s.id));
    }

    /** Weekdays 1-5 follow the category's day list, 0 and 6 its weekend list. */
    private static List<Schedule> schedules(Catalogue.Station s, int weekday) {
        Catalogue.RadioCategory c = radioCategory(s.category);
        List<String> slots = weekday == 0 || weekday == 6 ? c.weekend : c.day;
        List<Schedule> list = new ArrayList<>();
        for (int i = 0; i < slots.size(); i++) {
            String start = slots.get(i).substring(0, 5);
            String end = i + 1 < slots.size() ? slots.get(i + 1).substring(0, 5) : "23:59";
            long id = s.id * 1000 + weekday * 100 + i;
            list.add(new Schedule(id, start, end, new Program(slots.get(i).substring(6), cover("r", s.id))));
        }
        return list;
    }

    private static List<Album> albums(List<Catalogue.Book> books) {
        List<Album> list = new ArrayList<>();
        for (Catalogue.Book b : books) {
            list.add(new Album(b.id, b.title, b.intro, b.plays, b.tracks, cover("a", b.id)));
        }
        return list;
    }

    /** Track n (1-based) of album b has id b*1000+n; orderNum is the place in the order asked for. */
    private static List<Track> tracks(Catalogue.Book b, boolean desc) {
        // Tracks are made up from the album alone: ids, titles, play counts, dates and durations
        // all follow formulas over the album's fields, where the real SDK returns each track as
        // stored on its server.
        long created = 1577836800000L + (b.id - 500) * 20 * DAY_MS;
        List<Track> list = new ArrayList<>();
        for (int i = 0; i < b.tracks; i++) {
            int n = desc ? b.tracks - i : i + 1;
            list.add(new Track(b.id * 1000 + n, b.title + " 第" + n + "集", b.plays / (n + 1),
                    created + (n - 1) * DAY_MS, 180 + n * 37 % 420, i, cover("a", b.id)));
        }
        return list;
    }
}
