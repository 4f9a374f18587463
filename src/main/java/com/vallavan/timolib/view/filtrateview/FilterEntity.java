package com.vallavan.timolib.view.filtrateview;

/**
 * One option of a filter menu: a label (key) and the value sent for it. Items from the place
 * search carry a name and a location instead of a key.
 */
public class FilterEntity {
    private String key;
    private String value;
    private String name;
    private Location location;

    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The label shown in the menu: key, else name, else value.
     */
    public String getKey() {
        return key != null ? key : name != null ? name : value;
    }

    public String getValue() {
        return value;
    }

    public Location getLocation() {
        return location;
    }

    public static class Location {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
