package com.syrirel.teach;

/**
 * 基础组件分类：
 *  
 *  第一类，全载入bean：
 *  	com.syrirel.teach.commons.component
 *  		com.syrirel.teach.commons.redisson
 *    	com.syrirel.teach.commons.exception
 *  	com.syrirel.teach.commons.module
 *    	com.syrirel.teach.commons.annotation
 *   	com.syrirel.teach.commons.advice
 *   
 *   第二类，按需载入:
 *  	com.syrirel.teach.commons.webmvc
 *  
 *  有特殊需求自行添加
 *   
 *   第三类，编译扫描:
 *  	com.syrirel.teach.commons.constant
 */
public class InfrastructureInfo {
}
