/*
 * A Serializable bean for one hotline category and its contacts. Each private field is read and
 * written only through a getter and setter that store and return the value as given. The nested
 * ContactEntity is Serializable as well, because dataList holds contacts and serializing a
 * category serializes them too.
 */
package com.teltavia.newscomponent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One category of hotlineV2.html with its contacts. The selected flag and the contacts' group
 * fields are set by the screen, not sent by the server.
 */
public class HotlineV2Entity implements Serializable {
    private String id;
    private String name;
    private boolean selected;
    private List<ContactEntity> dataList;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    /**
     * Returns the stored list itself, or null when it was never set, so changes made through the
     * returned list change this entity.
     */
    public List<ContactEntity> getDataList() { return dataList; }
    public void setDataList(List<ContactEntity> dataList) { this.dataList = dataList; }

    public static class ContactEntity implements Serializable {
        private String name;
        private String phone;
        /**
         * An int and a boolean, so a contact whose group fields were never set reads groupId 0 and
         * groupHead false.
         */
        private int groupId;
        private boolean groupHead;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public int getGroupId() { return groupId; }
        public void setGroupId(int groupId) { this.groupId = groupId; }
        public boolean getGroupHead() { return groupHead; }
        public void setGroupHead(boolean groupHead) { this.groupHead = groupHead; }
    }
}
