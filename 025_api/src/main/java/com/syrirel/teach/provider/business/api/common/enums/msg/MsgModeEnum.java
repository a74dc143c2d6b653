/*
 * Lists the two message delivery modes, broadcast and unicast, keyed by integer code. getByCode
 * never returns null: any code that is not mapped resolves to UNICAST.
 */
package com.syrirel.teach.provider.business.api.common.enums.msg;

import java.util.HashMap;
import java.util.Map;

public enum MsgModeEnum {

        BROADCAST(1, "广播"),
        UNICAST(2, "单播"),
        ;



        private Integer code;

        private String name;


        private static Map<Integer, MsgModeEnum> map = new HashMap<>();

        static {
                for (MsgModeEnum msgAppEnum : MsgModeEnum.values()) {
                        map.put(msgAppEnum.getCode(), msgAppEnum);
                }
        }

        /**
         * Example: getByCode(1) gives BROADCAST, while getByCode(3) or getByCode(null) finds no
         * entry and gives UNICAST.
         */
        public static MsgModeEnum getByCode(Integer code) {
                MsgModeEnum msgModeEnum = map.get(code);
                return msgModeEnum != null ? msgModeEnum : UNICAST;
        }

        MsgModeEnum(Integer code, String name) {
                this.code = code;
                this.name = name;

        }

        public Integer getCode() {
                return code;
        }

        public String getName() {
                return name;
        }


}
