/*
 * Holds the structure of one exam paper for a response: a question count, two state bytes and an
 * ordered list of PaperStructuresDTO entries. Each entry ties a question number and structure id
 * to a question detail object and elective settings. Jackson reads and writes the outer object and
 * its entries through their accessors. Code can also assemble entries with the all-arguments
 * constructor or through builder(), whose build() passes its six collected values to that
 * constructor unchanged. Equality and hashing are value-based across every field and, for entries,
 * reach into the question detail object's own equals and hashCode.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ExamPaperStructureListVO {
    /**
     * Set on its own; nothing here keeps it equal to the size of paperStructures.
     */
    @JsonProperty("totalQuestions")
	private Integer totalQuestions;
	private Byte recommendQuestion;
    /**
     * Entries keep the order they are given in; equals compares them position by position through
     * PaperStructuresDTO.equals.
     */
    @JsonProperty("paperStructures")
	private List<PaperStructuresDTO> paperStructures;
	private Byte lutiState;

	public Integer getTotalQuestions() {
		return totalQuestions;
	}

	public Byte getRecommendQuestion() {
		return recommendQuestion;
	}

	public List<PaperStructuresDTO> getPaperStructures() {
		return paperStructures;
	}

	public Byte getLutiState() {
		return lutiState;
	}

    @JsonProperty("totalQuestions")
	public void setTotalQuestions(Integer totalQuestions) {
		this.totalQuestions = totalQuestions;
	}

	public void setRecommendQuestion(Byte recommendQuestion) {
		this.recommendQuestion = recommendQuestion;
	}

    @JsonProperty("paperStructures")
	public void setPaperStructures(List<PaperStructuresDTO> paperStructures) {
		this.paperStructures = paperStructures;
	}

	public void setLutiState(Byte lutiState) {
		this.lutiState = lutiState;
	}

	/**
	 * Calling canEqual on the other object lets a subclass that overrides it decline, which keeps
	 * the comparison symmetric. Two nulls in the same field count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ExamPaperStructureListVO)) return false;
		ExamPaperStructureListVO other = (ExamPaperStructureListVO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$totalQuestions = this.getTotalQuestions();
		final Object other$totalQuestions = other.getTotalQuestions();
		if (this$totalQuestions == null ? other$totalQuestions != null : !this$totalQuestions.equals(other$totalQuestions)) return false;
		final Object this$recommendQuestion = this.getRecommendQuestion();
		final Object other$recommendQuestion = other.getRecommendQuestion();
		if (this$recommendQuestion == null ? other$recommendQuestion != null : !this$recommendQuestion.equals(other$recommendQuestion)) return false;
		final Object this$lutiState = this.getLutiState();
		final Object other$lutiState = other.getLutiState();
		if (this$lutiState == null ? other$lutiState != null : !this$lutiState.equals(other$lutiState)) return false;
		final Object this$paperStructures = this.getPaperStructures();
		final Object other$paperStructures = other.getPaperStructures();
		if (this$paperStructures == null ? other$paperStructures != null : !this$paperStructures.equals(other$paperStructures)) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof ExamPaperStructureListVO;
	}

	/**
	 * Uses the same four fields as equals so that equal objects give equal hashes. A null field
	 * adds 43 after multiplying by 59, so an object with all four fields null hashes to 102, 6061,
	 * 357642 and finally 21100921.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $totalQuestions = this.getTotalQuestions();
		result = result * PRIME + ($totalQuestions == null ? 43 : $totalQuestions.hashCode());
		final Object $recommendQuestion = this.getRecommendQuestion();
		result = result * PRIME + ($recommendQuestion == null ? 43 : $recommendQuestion.hashCode());
		final Object $lutiState = this.getLutiState();
		result = result * PRIME + ($lutiState == null ? 43 : $lutiState.hashCode());
		final Object $paperStructures = this.getPaperStructures();
		result = result * PRIME + ($paperStructures == null ? 43 : $paperStructures.hashCode());
		return result;
	}

	/**
	 * Entries print through their own toString, which in turn prints each question detail object.
	 */
	public String toString() {
		return "ExamPaperStructureListVO(totalQuestions=" + this.getTotalQuestions() + ", recommendQuestion=" + this.getRecommendQuestion() + ", paperStructures=" + this.getPaperStructures() + ", lutiState=" + this.getLutiState() + ")";
	}

	/**
	 * One entry of the paper structure, pairing questionNo and structureId with a question detail
	 * object, the electiveOrRequired and electiveValue settings, and a recommend byte.
	 */
	public static class PaperStructuresDTO {
        @JsonProperty("questionNo")
		private Integer questionNo;
		private QuestionDetailResponseV2VO questionDetailResponseV2VO;
		private Long structureId;
		private Byte electiveOrRequired;
		private String electiveValue;
		/**
		 * Starts at 0 only for objects made with the no-arg constructor. The builder and the
		 * all-arguments constructor store whatever they are given, so a built entry has null here
		 * unless examPaperStructureRecommend(...) was called.
		 */
		private Byte examPaperStructureRecommend = 0;

		/**
		 * Jackson can create entries through this constructor when reading JSON; a field absent
		 * from the JSON keeps its initial value, so the recommend byte stays 0.
		 */
		public PaperStructuresDTO() {
		}

		/**
		 * Each call returns a new builder with every value null, so builders never share state.
		 */
		public static PaperStructuresDTO.PaperStructuresDTOBuilder builder() {
			return new PaperStructuresDTO.PaperStructuresDTOBuilder();
		}

		public Integer getQuestionNo() {
			return this.questionNo;
		}

		public QuestionDetailResponseV2VO getQuestionDetailResponseV2VO() {
			return this.questionDetailResponseV2VO;
		}

		public Long getStructureId() {
			return this.structureId;
		}

		public Byte getElectiveOrRequired() {
			return this.electiveOrRequired;
		}

		public String getElectiveValue() {
			return this.electiveValue;
		}

		public Byte getExamPaperStructureRecommend() {
			return this.examPaperStructureRecommend;
		}

        @JsonProperty("questionNo")
		public void setQuestionNo(Integer questionNo) {
			this.questionNo = questionNo;
		}

		public void setQuestionDetailResponseV2VO(QuestionDetailResponseV2VO questionDetailResponseV2VO) {
			this.questionDetailResponseV2VO = questionDetailResponseV2VO;
		}

		public void setStructureId(Long structureId) {
			this.structureId = structureId;
		}

		public void setElectiveOrRequired(Byte electiveOrRequired) {
			this.electiveOrRequired = electiveOrRequired;
		}

		public void setElectiveValue(String electiveValue) {
			this.electiveValue = electiveValue;
		}

		public void setExamPaperStructureRecommend(Byte examPaperStructureRecommend) {
			this.examPaperStructureRecommend = examPaperStructureRecommend;
		}

		/**
		 * Checks questionNo, structureId, electiveOrRequired and the recommend byte before the
		 * question detail object and electiveValue; the order only decides which mismatch is found
		 * first, not the result.
		 */
		public boolean equals(Object o) {
			if (o == this) return true;
			if (!(o instanceof PaperStructuresDTO)) return false;
			PaperStructuresDTO other = (PaperStructuresDTO) o;
			if (!other.canEqual((Object) this)) return false;
			final Object this$questionNo = this.getQuestionNo();
			final Object other$questionNo = other.getQuestionNo();
			if (this$questionNo == null ? other$questionNo != null : !this$questionNo.equals(other$questionNo)) return false;
			final Object this$structureId = this.getStructureId();
			final Object other$structureId = other.getStructureId();
			if (this$structureId == null ? other$structureId != null : !this$structureId.equals(other$structureId)) return false;
			final Object this$electiveOrRequired = this.getElectiveOrRequired();
			final Object other$electiveOrRequired = other.getElectiveOrRequired();
			if (this$electiveOrRequired == null ? other$electiveOrRequired != null : !this$electiveOrRequired.equals(other$electiveOrRequired)) return false;
			final Object this$examPaperStructureRecommend = this.getExamPaperStructureRecommend();
			final Object other$examPaperStructureRecommend = other.getExamPaperStructureRecommend();
			if (this$examPaperStructureRecommend == null ? other$examPaperStructureRecommend != null : !this$examPaperStructureRecommend.equals(other$examPaperStructureRecommend)) return false;
			// Relies on QuestionDetailResponseV2VO.equals; if that type keeps Object's identity
			// equality, two entries match only when they hold the same detail instance.
			final Object this$questionDetailResponseV2VO = this.getQuestionDetailResponseV2VO();
			final Object other$questionDetailResponseV2VO = other.getQuestionDetailResponseV2VO();
			if (this$questionDetailResponseV2VO == null ? other$questionDetailResponseV2VO != null : !this$questionDetailResponseV2VO.equals(other$questionDetailResponseV2VO)) return false;
			final Object this$electiveValue = this.getElectiveValue();
			final Object other$electiveValue = other.getElectiveValue();
			if (this$electiveValue == null ? other$electiveValue != null : !this$electiveValue.equals(other$electiveValue)) return false;
			return true;
		}

		protected boolean canEqual(Object other) {
			return other instanceof PaperStructuresDTO;
		}

		/**
		 * Must cover the same six fields as equals. A recommend byte of 0 adds 0 while null adds
		 * 43, so a default-constructed entry and a built one with no recommend set hash
		 * differently, just as equals tells them apart.
		 */
		public int hashCode() {
			final int PRIME = 59;
			int result = 1;
			final Object $questionNo = this.getQuestionNo();
			result = result * PRIME + ($questionNo == null ? 43 : $questionNo.hashCode());
			final Object $structureId = this.getStructureId();
			result = result * PRIME + ($structureId == null ? 43 : $structureId.hashCode());
			final Object $electiveOrRequired = this.getElectiveOrRequired();
			result = result * PRIME + ($electiveOrRequired == null ? 43 : $electiveOrRequired.hashCode());
			final Object $examPaperStructureRecommend = this.getExamPaperStructureRecommend();
			result = result * PRIME + ($examPaperStructureRecommend == null ? 43 : $examPaperStructureRecommend.hashCode());
			final Object $questionDetailResponseV2VO = this.getQuestionDetailResponseV2VO();
			result = result * PRIME + ($questionDetailResponseV2VO == null ? 43 : $questionDetailResponseV2VO.hashCode());
			final Object $electiveValue = this.getElectiveValue();
			result = result * PRIME + ($electiveValue == null ? 43 : $electiveValue.hashCode());
			return result;
		}

		public String toString() {
			return "ExamPaperStructureListVO.PaperStructuresDTO(questionNo=" + this.getQuestionNo() + ", questionDetailResponseV2VO=" + this.getQuestionDetailResponseV2VO() + ", structureId=" + this.getStructureId() + ", electiveOrRequired=" + this.getElectiveOrRequired() + ", electiveValue=" + this.getElectiveValue() + ", examPaperStructureRecommend=" + this.getExamPaperStructureRecommend() + ")";
		}

		/**
		 * Assigns every argument as given, including null, so it replaces the default of 0 for
		 * examPaperStructureRecommend; build() passes its values in exactly this parameter order.
		 */
		public PaperStructuresDTO(Integer questionNo, QuestionDetailResponseV2VO questionDetailResponseV2VO, Long structureId, Byte electiveOrRequired, String electiveValue, Byte examPaperStructureRecommend) {
			this.questionNo = questionNo;
			this.questionDetailResponseV2VO = questionDetailResponseV2VO;
			this.structureId = structureId;
			this.electiveOrRequired = electiveOrRequired;
			this.electiveValue = electiveValue;
			this.examPaperStructureRecommend = examPaperStructureRecommend;
		}

		/**
		 * Collects values through setters that each return this, so calls can be chained in any
		 * order; a value set twice keeps the last one.
		 */
		public static class PaperStructuresDTOBuilder {
			private Integer questionNo;
			private QuestionDetailResponseV2VO questionDetailResponseV2VO;
			private Long structureId;
			private Byte electiveOrRequired;
			private String electiveValue;
			private Byte examPaperStructureRecommend;

			/**
			 * Package-private, so code outside this package obtains a builder through
			 * PaperStructuresDTO.builder().
			 */
			PaperStructuresDTOBuilder() {
			}

            @JsonProperty("questionNo")
			public PaperStructuresDTOBuilder questionNo(Integer questionNo) {
				this.questionNo = questionNo;
				return this;
			}

			public PaperStructuresDTOBuilder questionDetailResponseV2VO(QuestionDetailResponseV2VO questionDetailResponseV2VO) {
				this.questionDetailResponseV2VO = questionDetailResponseV2VO;
				return this;
			}

			public PaperStructuresDTOBuilder structureId(Long structureId) {
				this.structureId = structureId;
				return this;
			}

			public PaperStructuresDTOBuilder electiveOrRequired(Byte electiveOrRequired) {
				this.electiveOrRequired = electiveOrRequired;
				return this;
			}

			public PaperStructuresDTOBuilder electiveValue(String electiveValue) {
				this.electiveValue = electiveValue;
				return this;
			}

			public PaperStructuresDTOBuilder examPaperStructureRecommend(Byte examPaperStructureRecommend) {
				this.examPaperStructureRecommend = examPaperStructureRecommend;
				return this;
			}

			/**
			 * Each call creates a new entry from the current values, so one builder can produce
			 * several entries, and later setter calls on the builder do not change entries already
			 * built.
			 */
			public PaperStructuresDTO build() {
				return new PaperStructuresDTO(this.questionNo, this.questionDetailResponseV2VO, this.structureId, this.electiveOrRequired, this.electiveValue, this.examPaperStructureRecommend);
			}

			public String toString() {
				return "ExamPaperStructureListVO.PaperStructuresDTO.PaperStructuresDTOBuilder(questionNo=" + this.questionNo + ", questionDetailResponseV2VO=" + this.questionDetailResponseV2VO + ", structureId=" + this.structureId + ", electiveOrRequired=" + this.electiveOrRequired + ", electiveValue=" + this.electiveValue + ", examPaperStructureRecommend=" + this.examPaperStructureRecommend + ")";
			}
		}
	}
}
