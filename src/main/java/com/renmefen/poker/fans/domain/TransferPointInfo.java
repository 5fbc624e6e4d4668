/*
 * Holds the values of one point transfer: a target user id, a direction flag, an amount, a
 * verification code and a remark. All of them are stored unchecked through setters, so a zero or
 * negative amount or a null code is kept as given.
 */
package com.renmefen.poker.fans.domain;

/** ポイント移動情報クラス */
public class TransferPointInfo {
	private Long targetId; // 移動元/先ユーザID
	private boolean reverse; // 移動方向
	private long amount; // 移動額
	private String verifyCode; // 確認コード
	private String remark; // 備考

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setReverse(boolean reverse) {
		this.reverse = reverse;
	}

	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public Long getTargetId() {
		return targetId;
	}

	public boolean isReverse() {
		return reverse;
	}

	public long getAmount() {
		return amount;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public String getRemark() {
		return remark;
	}
}
