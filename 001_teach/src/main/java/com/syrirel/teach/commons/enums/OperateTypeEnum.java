/*
 * Operation types with three-digit codes from 101 to 114, each paired with a display label.
 * fromType maps a stored code back to its constant through a holder map that is built lazily on
 * the first call, so the enum can load without building the map.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum OperateTypeEnum {

    //101:导入题目
    //  102:录入题目
    //  103:编辑题目
    //  104:补录题目
    //  105:题目标注
    //  106:编辑标注
    //  107:题目终审
    //  108:题目入库
    //  109:题目上架
    //  110:题目下架
    //	111:录题审核
    //	112:标注审核
    //	113:题目裁切
    //	114:裁切审核
    DAO_RU_TI_MU(101, "导入题目"),
    LU_RU_TI_MU(102, "录入题目"),
    BIAN_JI_TI_MU(103, "编辑题目"),
    BU_LU_TI_MU(104, "补录题目"),
    TI_MU_BIAO_ZHU(105, "题目标注"),
    BIAN_JI_BIAO_ZHU(106, "编辑标注"),
    TI_MU_ZHONG_SHEN(107, "题目终审"),
    TI_MU_RU_KU(108, "题目入库"),
    SHANG_JIA(109, "题目上架"),
    XIA_JIA(110, "题目下架"),
    QUESTION_CHECK(111, "录题审核"),
    CALLOUT_CHECK(112, "标注审核"),
    QUESTION_CROP(113, "题目裁切"),
    CROP_CHECK(114, "裁切审核");

    private Integer code;

    private String msg;

    OperateTypeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private static final class Holder {
        private static final Map<Integer, OperateTypeEnum> MAP = Arrays.stream(OperateTypeEnum.values()).collect(Collectors.toMap(OperateTypeEnum::getCode, Function.identity()));
    }

    /**
     * Example: fromType(109) gives SHANG_JIA, while 100 or 115 has no constant and returns null.
     */
    public static OperateTypeEnum fromType(Integer type) {
        return Holder.MAP.get(type);
    }


    public Integer getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }
}
