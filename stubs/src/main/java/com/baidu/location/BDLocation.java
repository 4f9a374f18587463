package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's fix. Made by LocationClient from the system property
 * "lime.location" = "lat,lng[,city[,cityCode[,address]]]" (cityCode numeric, default "0"; address
 * defaults to the city, else "lat,lng"), with type 161 (network fix). Without the property it is
 * the server-error fix (type 167) with no address.
 */
public class BDLocation {
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude;
    private double longitude;
    private String city;
    private String cityCode;
    private String addrStr;

    static BDLocation fromProperty() {
        BDLocation location = new BDLocation();
        String value = System.getProperty("lime.location");
        if (value == null || value.trim().isEmpty()) {
            return location;
        }
        String[] parts = value.split(",", 5);
        location.locType = TypeNetWorkLocation;
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        location.city = parts.length > 2 ? parts[2].trim() : "";
        location.cityCode = parts.length > 3 ? parts[3].trim() : "0";
        location.addrStr = parts.length > 4 ? parts[4].trim()
                : location.city.isEmpty() ? parts[0].trim() + "," + parts[1].trim() : location.city;
        return location;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
