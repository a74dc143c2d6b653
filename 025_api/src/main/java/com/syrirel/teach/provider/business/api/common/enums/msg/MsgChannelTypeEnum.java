/*
 * Maps a stored channel code to the bean name of its handler. APP, with code 1, is the only
 * channel, so getByCode(1) returns APP and any other code returns null.
 */
package com.syrirel.teach.provider.business.api.common.enums.msg;

/**
 * 消息推送渠道，对应 MsgPushDto.channelTypes 与推送记录的 channel_type；handler 为处理该渠道的 MsgHandler bean 名
 */
public enum MsgChannelTypeEnum {

        APP(1, "MsgAppPushHandler"),
        ;

        private Integer code;

        private String handler;

        MsgChannelTypeEnum(Integer code, String handler) {
                this.code = code;
                this.handler = handler;
        }

        /**
         * Returns null for an unknown or null code.
         */
        public static MsgChannelTypeEnum getByCode(Integer code) {
                for (MsgChannelTypeEnum channelType : values()) {
                        // Calling equals on the constant's code keeps a null argument from
                        // throwing; the search is a linear scan over values().
                        if (channelType.code.equals(code)) {
                                return channelType;
                        }
                }
                return null;
        }

        public Integer getCode() {
                return code;
        }

        public String getHandler() {
                return handler;
        }
}
