package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * One selectable time: "HH:mm" for booking slots, or a full ISO date-time (with "T") for order
 * slots. Booking values also carry the slot's name, discount percentage and conditions.
 */
public class SlotTimeValueDTO {
    private String time;
    private String slotName;
    private int discount;
    private String conditions = "";
    private String generalConditions = "";

    //region Getters and setters
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSlotName() {
        return slotName;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getGeneralConditions() {
        return generalConditions;
    }

    public void setGeneralConditions(String generalConditions) {
        this.generalConditions = generalConditions;
    }
    //endregion

    /**
     * One value per free order slot, in the server's order; empty when there are none.
     */
    public static List<SlotTimeValueDTO> getFromOrderSlots(OrderSlotsDTO orderSlots) {
        List<SlotTimeValueDTO> values = new ArrayList<>();
        if (orderSlots.getSlots() != null) {
            for (String slot : orderSlots.getSlots()) {
                SlotTimeValueDTO value = new SlotTimeValueDTO();
                value.setTime(slot);
                values.add(value);
            }
        }
        return values;
    }
}
