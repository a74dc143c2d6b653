package com.syrirel.teach.assembler;

/**
 * 负责将外界输入信息组装成模型适用的内部信息的约束类
 */
public class AssemblerInfo{
}
