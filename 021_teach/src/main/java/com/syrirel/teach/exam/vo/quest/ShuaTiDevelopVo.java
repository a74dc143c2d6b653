/*
 * Groups two lists for a practice-progress report: one entry per subject with a percent string,
 * and one entry per class with an exercise count. Both element types are static nested classes, so
 * they can be built and filled without an outer instance before being set on the lists.
 */
package com.syrirel.teach.exam.vo.quest;

import java.util.List;

import lombok.Data;

@Data
public class ShuaTiDevelopVo {
	/**
	 * Null until set; the class never creates an empty list.
	 */
	private List<ShuaTiDevelopVo.subjectProcess> subjectProcessList;
	private List<ShuaTiDevelopVo.classProcess> classProcessList;

	public List<subjectProcess> getSubjectProcessList() {
		return subjectProcessList;
	}

	public List<classProcess> getClassProcessList() {
		return classProcessList;
	}

	public void setSubjectProcessList(List<subjectProcess> subjectProcessList) {
		this.subjectProcessList = subjectProcessList;
	}

	public void setClassProcessList(List<classProcess> classProcessList) {
		this.classProcessList = classProcessList;
	}

	@Data
	public static class subjectProcess{
		private String subjectName;
		private String percent;

		public String getSubjectName() {
			return subjectName;
		}

		public String getPercent() {
			return percent;
		}

		public void setSubjectName(String subjectName) {
			this.subjectName = subjectName;
		}

		public void setPercent(String percent) {
			this.percent = percent;
		}
	}

	@Data
	public static class classProcess{
		private String className;
		/**
		 * Boxed Long, so it is null when unset rather than zero.
		 */
		private Long exerciseCount;

		public String getClassName() {
			return className;
		}

		public Long getExerciseCount() {
			return exerciseCount;
		}

		public void setClassName(String className) {
			this.className = className;
		}

		public void setExerciseCount(Long exerciseCount) {
			this.exerciseCount = exerciseCount;
		}
	}
}
