/*
 * Models a commerce with nested contact, social, location and config types, and embeds its
 * booking, order and payment settings. Most fields only have getters; favorite and distance can be
 * changed after loading. Distance feeds sortByDistance, which orders a copy of a list nearest
 * first. Location is private and is reached only through the latitude and longitude getters, which
 * fall back to 0 when it is missing.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommerceDTO {
    private String id;
    private String name;
    private String description;
    private String shortDescription;
    private String category;
    private String openingHours;
    private List<String> features;
    private AddressDTO address;
    /**
     * Null when the commerce has no coordinates; the latitude and longitude getters turn that into
     * 0.
     */
    private Location location;
    private ImagesDTO logo;
    private Contact contact;
    private Social social;
    private Config config;
    private int minLegalAge;
    private int points;
    /**
     * One of the two fields with a setter, so the favorite state can change after loading.
     */
    private boolean favorite;
    /**
     * The group ids that isValidWhiteLabelGroupId checks against.
     */
    private List<String> whiteLabelGroupId;
    private List<PromotionDTO> promotions;
    private List<PromotionDTO> rewards;
    private BookingConfigDTO bookingConfig;
    private OrderConfigDTO ordersConfig;
    private PaymentConfigDTO paymentsConfig;
    /**
     * Boxed so that null can mean an unknown distance; there is no getter, and only sortByDistance
     * reads it.
     */
    private Integer distance;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * "FOOD", "BEAUTY", "SHOPPING" or "LEISURE"; may be null.
     */
    public String getCategory() {
        return category;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public List<String> getFeatures() {
        return features;
    }

    public AddressDTO getAddress() {
        return address;
    }

    /**
     * 0 when the commerce has no coordinates.
     */
    public double getLatitude() {
        return location == null ? 0 : location.latitude;
    }

    /**
     * Same fallback as getLatitude: 0 without coordinates.
     */
    public double getLongitude() {
        return location == null ? 0 : location.longitude;
    }

    public ImagesDTO getLogo() {
        return logo;
    }

    public Contact getContact() {
        return contact;
    }

    public Social getSocial() {
        return social;
    }

    public Config getConfig() {
        return config;
    }

    public int getMinLegalAge() {
        return minLegalAge;
    }

    /**
     * The customer's kliks at this commerce.
     */
    public int getPoints() {
        return points;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public List<String> getWhiteLabelGroupId() {
        return whiteLabelGroupId;
    }

    public List<PromotionDTO> getPromotions() {
        return promotions;
    }

    public List<PromotionDTO> getRewards() {
        return rewards;
    }

    public BookingConfigDTO getBookingConfig() {
        return bookingConfig;
    }

    public OrderConfigDTO getOrdersConfig() {
        return ordersConfig;
    }

    public PaymentConfigDTO getPaymentsConfig() {
        return paymentsConfig;
    }

    /**
     * Metres from the user, or null when the user's position is unknown.
     */
    public void setDistance(Integer distance) {
        this.distance = distance;
    }
    //endregion

    public boolean isValidWhiteLabelGroupId(String groupId) {
        // True only when the group list exists and contains groupId by equals; a commerce with no
        // list belongs to no group.
        return whiteLabelGroupId != null && whiteLabelGroupId.contains(groupId);
    }

    /**
     * Returns a copy ordered by distance, nearest first; commerces without a distance go last.
     */
    public static List<CommerceDTO> sortByDistance(List<CommerceDTO> commerces) {
        // Sorts a new list, so the caller's list keeps its order; Collections.sort is stable, so
        // equal distances keep their input order.
        List<CommerceDTO> sorted = new ArrayList<>(commerces);
        Collections.sort(sorted, new Comparator<CommerceDTO>() {
            @Override
            public int compare(CommerceDTO c1, CommerceDTO c2) {
                // A null element counts as having no distance, so it sorts last instead of
                // throwing.
                Integer d1 = c1 == null ? null : c1.distance;
                Integer d2 = c2 == null ? null : c2.distance;
                // Nulls go after every number: (null, 120) gives 1, (120, null) gives -1 and two
                // nulls are equal, so distances 300, null, 120 come out as 120, 300, null.
                if (d1 == null) return d2 == null ? 0 : 1;
                if (d2 == null) return -1;
                // Integer.compareTo gives the sign directly, without subtracting the two values.
                return d1.compareTo(d2);
            }
        });
        return sorted;
    }

    /**
     * Private and without accessors, and no code here writes its fields; only the enclosing class
     * reads them.
     */
    private static class Location {
        private double latitude;
        private double longitude;
    }

    public static class Contact {
        private String web;
        private String phone;
        private String email;

        public String getWeb() {
            return web;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }

    public static class Social {
        private String facebook;
        private String twitter;
        private String instagram;
        private String tripadvisor;

        public String getFacebook() {
            return facebook;
        }

        public String getTwitter() {
            return twitter;
        }

        public String getInstagram() {
            return instagram;
        }

        public String getTripadvisor() {
            return tripadvisor;
        }
    }

    /**
     * Per-commerce currency and timezone strings, returned exactly as stored.
     */
    public static class Config {
        private String currency;
        private String timezone;

        public String getCurrency() {
            return currency;
        }

        public String getTimezone() {
            return timezone;
        }
    }
}
