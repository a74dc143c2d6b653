/*
 * Lists question types, each with a four-character code, and collects every code in declaration
 * order into the public list when the enum class initialises.
 */
package com.syrirel.teach.common.enums;

import java.util.ArrayList;
import java.util.List;

public enum QuestionTypeEnum {
    /**
     * Codes rise by one in declaration order, from "1001" here to "1069" on the last constant, so
     * the 37th constant, 其他, holds "1037".
     */
    辨析题("1001"),
    补充句子("1002"),
    补全对话("1003"),
    补全内容("1004"),
    不定项选择题("1005"),
    材料解析题("1006"),
    操作题("1007"),
    词形转换("1008"),
    单词拼写("1009"),
    单词造句("1010"),
    单项选择题("1011"),
    读图题("1012"),
    短文改错("1013"),
    多项选择题("1014"),
    多选("1015"),
    翻译题("1016"),
    改错题("1017"),
    积累运用("1018"),
    计算题("1019"),
    简答题("1020"),
    解答题("1021"),
    句型转换("1022"),
    口算题("1023"),
    口语练习("1024"),
    连词组句("1025"),
    连线题("1026"),
    列举题("1027"),
    论述题("1028"),
    名著导读("1029"),
    默写("1030"),
    排序("1031"),
    判断改错("1032"),
    判断题("1033"),
    匹配题("1034"),
    评析题("1035"),
    七选五("1036"),
    其他("1037"),
    诗歌鉴赏("1038"),
    实验题("1039"),
    书面表达("1040"),
    书写("1041"),
    双选题("1042"),
    探究题("1043"),
    填表题("1044"),
    填空题("1045"),
    听力("1046"),
    推断题("1047"),
    完形填空题("1048"),
    文言文阅读("1049"),
    问答题("1050"),
    现代文阅读("1051"),
    写作题("1052"),
    信息分析题("1053"),
    信息匹配("1054"),
    选词填空("1055"),
    选择题("1056"),
    应用题("1057"),
    语法填空("1058"),
    语法选择("1059"),
    语言表达("1060"),
    阅读答题("1061"),
    阅读理解题("1062"),
    阅读题("1063"),
    阅读填空("1064"),
    字母("1065"),
    综合能力题("1066"),
    综合题("1067"),
    作图题("1068"),
    作文("1069");

    private String value;

    public String getValue() {
        return value;
    }

    QuestionTypeEnum(String value) {
        this.value = value;
    }

    /**
     * Holds only the code strings, not the constants or names, so it can answer
     * list.contains("1045") but cannot turn a code back into a type; an unknown code is simply
     * absent.
     */
    public static List<String> list = new ArrayList<String>();

    static {
        for (QuestionTypeEnum questionType : values()) {
            list.add(questionType.getValue());
        }
    }
}
