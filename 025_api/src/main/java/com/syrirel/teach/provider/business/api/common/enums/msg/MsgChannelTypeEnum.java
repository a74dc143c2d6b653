package com.syrirel.teach.provider.business.api.common.enums.msg;

/**
 * 消息推送渠道，对应 MsgPushDto.channelTypes 与推送记录的 channel_type
 */
public enum MsgChannelTypeEnum {

        APP(1),
        ;

        private Integer code;

        MsgChannelTypeEnum(Integer code) {
                this.code = code;
        }

        public Integer getCode() {
                return code;
        }
}
