/*
 * Holds a list of channels, each made of an id and a name. ChannelsEntity has a no-argument
 * constructor with setters and a two-argument constructor, which FocusChannelDAO uses to build
 * entities from database rows.
 */
package org.gardelia.kepuapp.project.beans;

import java.util.List;

/**
 * 频道列表
 */
public class ChannelBean {
    private List<ChannelsEntity> channels;

    public List<ChannelsEntity> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsEntity> channels) {
        this.channels = channels;
    }

    public static class ChannelsEntity {
        private int id;
        private String name;

        public ChannelsEntity() {
        }

        /**
         * The arguments come name first, then id, the reverse of the field order.
         */
        public ChannelsEntity(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
