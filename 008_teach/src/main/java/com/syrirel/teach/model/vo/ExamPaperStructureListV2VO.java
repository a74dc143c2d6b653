/*
 * Holds a paper-structure listing: a question total, two state bytes and per-question entries,
 * each pairing a question number with its question detail and structure id; Jackson names three
 * fields explicitly.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷结构列表返回结果
 * */
@Data
public class ExamPaperStructureListV2VO {



	@JsonProperty("totalQuestions")
	private Integer totalQuestions;

	/**
	 * 题型开启状态
	 * */
	private Byte recommendQuestion;

	/**
	 * Starts as an empty list, so a new instance serializes an empty array until a setter replaces
	 * it.
	 */
	@JsonProperty("paperStructures")
	private List<PaperStructuresDTO> paperStructures = new ArrayList<>();

	private Byte lutiState;
	

	/**
	 * Through the builder, an entry whose recommend state is never set keeps the default 0.
	 */
	@Data
	@Builder
	@AllArgsConstructor
	@NoArgsConstructor
	public static class PaperStructuresDTO {

		@JsonProperty("questionNo")
		private Integer questionNo;

		private TikuQuestionDetailVO tikuQuestionDetail;

		private Long structureId;

		/**
		 * 必答题或选答题
		 * */
		private Byte electiveOrRequired;

		/**
		 * 可选范围
		 * */
		private String electiveValue;

		/**
		 * 试卷结构推荐状态，默认 0
		 * */
		@Builder.Default
		private Byte examPaperStructureRecommend = 0;

	}

}
