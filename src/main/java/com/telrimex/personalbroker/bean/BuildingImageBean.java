/*
 * Groups building images into five lists of ImageBean entries plus one shared base address string;
 * each ImageBean holds a name and a largePath. Fields are public and also have accessors, so both
 * routes reach the same state, and toString prints the base address and all five lists, each
 * element through ImageBean.toString.
 */
package com.telrimex.personalbroker.bean;

import java.util.List;

public class BuildingImageBean {

		public String baseImageUrl;

		public String getBaseImageUrl() {
			return baseImageUrl;
		}

		public void setBaseImageUrl(String baseImageUrl) {
			this.baseImageUrl = baseImageUrl;
		}

		/**
		 * 效果图
		 */
		public List<ImageBean> getList1() {
			return list1;
		}

		public void setList1(List<ImageBean> list1) {
			this.list1 = list1;
		}

		/**
		 * 楼盘图
		 */
		public List<ImageBean> getList2() {
			return list2;
		}

		public void setList2(List<ImageBean> list2) {
			this.list2 = list2;
		}
		/**
		 * 配套图
		 */
		public List<ImageBean> getList3() {
			return list3;
		}

		public void setList3(List<ImageBean> list3) {
			this.list3 = list3;
		}
		/**
		 * 户型图
		 */
		public List<ImageBean> getList4() {
			return list4;
		}

		public void setList4(List<ImageBean> list4) {
			this.list4 = list4;
		}
		/**
		 * 实景图
		 */
		public List<ImageBean> getList5() {
			return list5;
		}

		public void setList5(List<ImageBean> list5) {
			this.list5 = list5;
		}

		/**
		 * Declared after the accessors that use them, which Java allows; each list is null until
		 * set, and the setters keep the caller's list itself rather than a copy.
		 */
		public List<ImageBean> list1,list2,list3,list4,list5;

		/**
		 * Being static, an ImageBean can be created without an enclosing BuildingImageBean.
		 */
		public static class ImageBean {
			public String name;
			public String largePath;

			public String getLargePath() {
				return largePath;
			}

			public void setLargePath(String largePath) {
				this.largePath = largePath;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			@Override
			public String toString() {
				return "ImageBean{" +
						"largePath='" + largePath + '\'' +
						", name='" + name + '\'' +
						'}';
			}
		}

	@Override
	public String toString() {
		return "BuildingImageBean{" +
				"baseImageUrl='" + baseImageUrl + '\'' +
				", list1=" + list1 +
				", list2=" + list2 +
				", list3=" + list3 +
				", list4=" + list4 +
				", list5=" + list5 +
				'}';
	}
}
