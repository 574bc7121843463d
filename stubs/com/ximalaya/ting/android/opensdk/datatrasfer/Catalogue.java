// Stand-in for the radio content SDK (not served by any registry): the shape of catalogue.json, the server's content.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import java.util.ArrayList;
import java.util.List;

class Catalogue {
    List<Place> provinces = new ArrayList<>();
    List<RadioCategory> radioCategories = new ArrayList<>();
    List<Station> radios = new ArrayList<>();
    List<AlbumCategory> albumCategories = new ArrayList<>();
    List<Book> albums = new ArrayList<>();

    static class Place {
        long code;
        String name;
        List<Place> cities = new ArrayList<>();
    }

    /** day and weekend: "HH:mm name", each running to the next start, the last to 23:59. */
    static class RadioCategory {
        long id;
        String name;
        List<String> day = new ArrayList<>();
        List<String> weekend = new ArrayList<>();
    }

    static class Station {
        long id, province, city, category, plays;
        int type;
        String name, desc;
    }

    static class AlbumCategory {
        long id;
        String name;
        List<String> tags = new ArrayList<>();
    }

    static class Book {
        long id, category, plays;
        int tracks;
        String title, tag, intro;
    }
}
