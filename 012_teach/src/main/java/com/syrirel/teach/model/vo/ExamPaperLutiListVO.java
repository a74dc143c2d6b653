/*
 * Carries one exam paper's row for a list view: several names, a creation time, a state byte, a
 * paper id, a list of type names and attached file records. Jackson annotations mark it for JSON
 * mapping. Values enter through the setters or Jackson and leave through the getters, toString,
 * and the value-based equals and hashCode. The nested FileDTO and TypeNamesDTO classes define
 * their own value equality, so two lists of them compare equal when they hold equal elements in
 * the same order. Setters store what they receive without checks, so a list passed in is kept by
 * reference.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ExamPaperLutiListVO {
    /**
     * Each element holds a single typeName string; equals compares this list position by position,
     * so the same names in another order make two objects unequal.
     */
    @JsonProperty("typeNames")
	private List<TypeNamesDTO> typeNames;
    @JsonProperty("gradeName")
	private String gradeName;
	private long createTime;
    @JsonProperty("examPaperName")
	private String examPaperName;
    @JsonProperty("xueduanName")
	private String xueduanName;
    /**
     * Boxed, so null is a separate value from any state byte, and equals treats two nulls as
     * equal.
     */
    @JsonProperty("lutiState")
	private Byte lutiState;
    @JsonProperty("kemuName")
	private String kemuName;
    @JsonProperty("paperId")
	private Long paperId;
	/**
	 * originFile, answerFile and otherFiles carry no annotation and are mapped by Jackson through
	 * their accessor names, which match the field names.
	 */
	private FileDTO originFile;
	private FileDTO answerFile;
	private List<FileDTO> otherFiles;

	public List<TypeNamesDTO> getTypeNames() {
		return typeNames;
	}

	public String getGradeName() {
		return gradeName;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getExamPaperName() {
		return examPaperName;
	}

	public String getXueduanName() {
		return xueduanName;
	}

	public Byte getLutiState() {
		return lutiState;
	}

	public String getKemuName() {
		return kemuName;
	}

	public Long getPaperId() {
		return paperId;
	}

	public FileDTO getOriginFile() {
		return originFile;
	}

	public FileDTO getAnswerFile() {
		return answerFile;
	}

	public List<FileDTO> getOtherFiles() {
		return otherFiles;
	}

    @JsonProperty("typeNames")
	public void setTypeNames(List<TypeNamesDTO> typeNames) {
		this.typeNames = typeNames;
	}

    @JsonProperty("gradeName")
	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

    @JsonProperty("examPaperName")
	public void setExamPaperName(String examPaperName) {
		this.examPaperName = examPaperName;
	}

    @JsonProperty("xueduanName")
	public void setXueduanName(String xueduanName) {
		this.xueduanName = xueduanName;
	}

    @JsonProperty("lutiState")
	public void setLutiState(Byte lutiState) {
		this.lutiState = lutiState;
	}

    @JsonProperty("kemuName")
	public void setKemuName(String kemuName) {
		this.kemuName = kemuName;
	}

    @JsonProperty("paperId")
	public void setPaperId(Long paperId) {
		this.paperId = paperId;
	}

	public void setOriginFile(FileDTO originFile) {
		this.originFile = originFile;
	}

	public void setAnswerFile(FileDTO answerFile) {
		this.answerFile = answerFile;
	}

	public void setOtherFiles(List<FileDTO> otherFiles) {
		this.otherFiles = otherFiles;
	}

	/**
	 * Compares createTime by value and every other field with equals, treating two nulls as equal;
	 * the first mismatch returns false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here.
		if (!(o instanceof ExamPaperLutiListVO)) return false;
		ExamPaperLutiListVO other = (ExamPaperLutiListVO) o;
		// Asking the other object lets a subclass that overrides canEqual refuse equality with
		// this class, keeping equals symmetric when only one side is a subclass.
		if (!other.canEqual(this)) return false;
		if (getCreateTime() != other.getCreateTime()) return false;
		final Object this$lutiState = getLutiState();
		final Object other$lutiState = other.getLutiState();
		if (this$lutiState == null ? other$lutiState != null : !this$lutiState.equals(other$lutiState)) return false;
		final Object this$paperId = getPaperId();
		final Object other$paperId = other.getPaperId();
		if (this$paperId == null ? other$paperId != null : !this$paperId.equals(other$paperId)) return false;
		final Object this$typeNames = getTypeNames();
		final Object other$typeNames = other.getTypeNames();
		if (this$typeNames == null ? other$typeNames != null : !this$typeNames.equals(other$typeNames)) return false;
		final Object this$gradeName = getGradeName();
		final Object other$gradeName = other.getGradeName();
		if (this$gradeName == null ? other$gradeName != null : !this$gradeName.equals(other$gradeName)) return false;
		final Object this$examPaperName = getExamPaperName();
		final Object other$examPaperName = other.getExamPaperName();
		if (this$examPaperName == null ? other$examPaperName != null : !this$examPaperName.equals(other$examPaperName))
			return false;
		final Object this$xueduanName = getXueduanName();
		final Object other$xueduanName = other.getXueduanName();
		if (this$xueduanName == null ? other$xueduanName != null : !this$xueduanName.equals(other$xueduanName))
			return false;
		final Object this$kemuName = getKemuName();
		final Object other$kemuName = other.getKemuName();
		if (this$kemuName == null ? other$kemuName != null : !this$kemuName.equals(other$kemuName)) return false;
		final Object this$originFile = getOriginFile();
		final Object other$originFile = other.getOriginFile();
		if (this$originFile == null ? other$originFile != null : !this$originFile.equals(other$originFile))
			return false;
		final Object this$answerFile = getAnswerFile();
		final Object other$answerFile = other.getAnswerFile();
		if (this$answerFile == null ? other$answerFile != null : !this$answerFile.equals(other$answerFile))
			return false;
		final Object this$otherFiles = getOtherFiles();
		final Object other$otherFiles = other.getOtherFiles();
		if (this$otherFiles == null ? other$otherFiles != null : !this$otherFiles.equals(other$otherFiles))
			return false;
		return true;
	}

	/**
	 * A subclass that adds fields should override this to accept only its own type, together with
	 * equals and hashCode.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof ExamPaperLutiListVO;
	}

	@Override
	public int hashCode() {
		// Each field multiplies the running result by 59 and adds its hash, with 43 standing for
		// null; the fields here must stay the same as in equals so that equal objects hash alike.
		final int PRIME = 59;
		int result = 1;
		final long $createTime = getCreateTime();
		// Folds the 64-bit time into 32 bits by XORing its high half into its low half. For
		// createTime = (1L << 32) | 5, the shift gives 1, the XOR gives (1L << 32) | 4, and the
		// int cast keeps 4.
		result = result * PRIME + (int) ($createTime >>> 32 ^ $createTime);
		final Object $lutiState = getLutiState();
		result = result * PRIME + ($lutiState == null ? 43 : $lutiState.hashCode());
		final Object $paperId = getPaperId();
		result = result * PRIME + ($paperId == null ? 43 : $paperId.hashCode());
		final Object $typeNames = getTypeNames();
		result = result * PRIME + ($typeNames == null ? 43 : $typeNames.hashCode());
		final Object $gradeName = getGradeName();
		result = result * PRIME + ($gradeName == null ? 43 : $gradeName.hashCode());
		final Object $examPaperName = getExamPaperName();
		result = result * PRIME + ($examPaperName == null ? 43 : $examPaperName.hashCode());
		final Object $xueduanName = getXueduanName();
		result = result * PRIME + ($xueduanName == null ? 43 : $xueduanName.hashCode());
		final Object $kemuName = getKemuName();
		result = result * PRIME + ($kemuName == null ? 43 : $kemuName.hashCode());
		final Object $originFile = getOriginFile();
		result = result * PRIME + ($originFile == null ? 43 : $originFile.hashCode());
		final Object $answerFile = getAnswerFile();
		result = result * PRIME + ($answerFile == null ? 43 : $answerFile.hashCode());
		final Object $otherFiles = getOtherFiles();
		result = result * PRIME + ($otherFiles == null ? 43 : $otherFiles.hashCode());
		return result;
	}

	/**
	 * Lists and nested DTOs print through their own toString, so every file and type entry appears
	 * in full.
	 */
	public String toString() {
		return "ExamPaperLutiListVO(typeNames=" + this.getTypeNames() + ", gradeName=" + this.getGradeName() + ", createTime=" + this.getCreateTime() + ", examPaperName=" + this.getExamPaperName() + ", xueduanName=" + this.getXueduanName() + ", lutiState=" + this.getLutiState() + ", kemuName=" + this.getKemuName() + ", paperId=" + this.getPaperId() + ", originFile=" + this.getOriginFile() + ", answerFile=" + this.getAnswerFile() + ", otherFiles=" + this.getOtherFiles() + ")";
	}

	/**
	 * Names and identifies one attached file; equals and hashCode use fileId first, then fileName,
	 * with null matching only null.
	 */
	public static class FileDTO {
		private String fileName;
		private Long fileId;

		public String getFileName() {
			return fileName;
		}

		public Long getFileId() {
			return fileId;
		}

		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		public void setFileId(Long fileId) {
			this.fileId = fileId;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (!(o instanceof FileDTO)) return false;
			FileDTO other = (FileDTO) o;
			if (!other.canEqual((Object) this)) return false;
			final Object this$fileId = this.getFileId();
			final Object other$fileId = other.getFileId();
			if (this$fileId == null ? other$fileId != null : !this$fileId.equals(other$fileId)) return false;
			final Object this$fileName = this.getFileName();
			final Object other$fileName = other.getFileName();
			if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) return false;
			return true;
		}

		protected boolean canEqual(Object other) {
			return other instanceof FileDTO;
		}

		@Override
		public int hashCode() {
			final int PRIME = 59;
			int result = 1;
			final Object $fileId = this.getFileId();
			// With both fields null, the result is (1 * 59 + 43) * 59 + 43 = 6061.
			result = result * PRIME + ($fileId == null ? 43 : $fileId.hashCode());
			final Object $fileName = this.getFileName();
			result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
			return result;
		}

		public String toString() {
			return "ExamPaperLutiListVO.FileDTO(fileName=" + this.getFileName() + ", fileId=" + this.getFileId() + ")";
		}
	}

	/**
	 * Wraps one typeName string; equals and hashCode depend on that string alone, so an instance
	 * with a null typeName hashes to 1 * 59 + 43 = 102.
	 */
	public static class TypeNamesDTO {
        @JsonProperty("typeName")
		private String typeName;

        public String getTypeName() {
            return typeName;
        }
        @JsonProperty("typeName")
        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof TypeNamesDTO)) return false;
            TypeNamesDTO other = (TypeNamesDTO) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$typeName = this.getTypeName();
            final Object other$typeName = other.getTypeName();
            if (this$typeName == null ? other$typeName != null : !this$typeName.equals(other$typeName)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof TypeNamesDTO;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $typeName = this.getTypeName();
            result = result * PRIME + ($typeName == null ? 43 : $typeName.hashCode());
            return result;
        }

        public String toString() {
            return "ExamPaperLutiListVO.TypeNamesDTO(typeName=" + this.getTypeName() + ")";
        }
    }
}
