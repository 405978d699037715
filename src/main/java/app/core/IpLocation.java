/*
 * Read-only location result with no setters; a field the answer omits stays null, so callers check
 * before use.
 */
package app.core;

/**
 * The location ip-api.com gives for the caller's address.
 */
public class IpLocation {
    private String regionName;
    private String country;
    private String city;

    public String getRegionName() {
        return regionName;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }
}
