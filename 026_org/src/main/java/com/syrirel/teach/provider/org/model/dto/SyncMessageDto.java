/*
 * Serializable message pairing an operation type string with a list of primary-key ids. Lombok
 * @Data supplies accessors, equals and hashCode. It can be built empty and filled through setters,
 * or in one step through the two-argument constructor.
 */
package com.syrirel.teach.provider.org.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SyncMessageDto implements Serializable{
	// -----------------------------------------------------------------------------------------------------------
	// Fields serialVersionUID: 序列化版本号
	// -----------------------------------------------------------------------------------------------------------
	private static final long serialVersionUID = -1200944423220222887L;
	
	// -----------------------------------------------------------------------------------------------------------
	// Fields description: 字段描述信息
	// -----------------------------------------------------------------------------------------------------------
	/**
	 * 操作类型
	 */
	// <editor-fold defaultstate="collapsed" desc="Field handleType">
	private String handleType;
	// </editor-fold>
	
	/**
	 * 主键id
	 */
	// <editor-fold defaultstate="collapsed" desc="Field ids">
	private List<Long> ids;
	// </editor-fold>
	
	public SyncMessageDto() {
	}
	
	/**
	 * Keeps the caller's list reference as is, so later changes to that list show in the message.
	 * Either argument may be null.
	 */
	public SyncMessageDto(String handleType, List<Long> ids) {
		this.handleType = handleType;
		this.ids = ids;
	}
	
}
