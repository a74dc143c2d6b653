/*
 * Names the two sort directions, ascending and descending, and carries no further data.
 */
package com.syrirel.teach.common.enums;

public enum OrderTypeEnum {
    ASC, DESC;
}
