/*
 * Collects a traveller's details through setters, then toString turns them into JSON text. Each
 * key is a string literal that matches the field name, so renaming a field leaves its key
 * unchanged, but editing a literal changes the output.
 */
package com.melvevia.mtoll.dto;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A traveller (yatri) to add to the account. toString gives the same details as a JSON object.
 */
public class YatriNewDto {

	private String description;
	private Long account_id;
	private String mobile_no;
	private String proofDetail;
	private Integer proof_type;
	private String sex;
	/**
	 * Primitive int, so an unset age is written as 0 rather than left out.
	 */
	private int age;
	private String blood_group;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getAccount_id() {
		return account_id;
	}

	public void setAccount_id(Long account_id) {
		this.account_id = account_id;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public String getProofDetail() {
		return proofDetail;
	}

	public void setProofDetail(String proofDetail) {
		this.proofDetail = proofDetail;
	}

	public Integer getProof_type() {
		return proof_type;
	}

	public void setProof_type(Integer proof_type) {
		this.proof_type = proof_type;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getBlood_group() {
		return blood_group;
	}

	public void setBlood_group(String blood_group) {
		this.blood_group = blood_group;
	}

	/**
	 * The details as a JSON object under the property names above; unset values are left out.
	 */
	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		// JSONObject.put declares the checked JSONException, so the calls sit in a try. On failure
		// the trace is printed and the keys added before the failing put are still returned.
		try {
			json.put("description", description);
			json.put("account_id", account_id);
			json.put("mobile_no", mobile_no);
			json.put("proofDetail", proofDetail);
			json.put("proof_type", proof_type);
			json.put("sex", sex);
			json.put("age", age);
			json.put("blood_group", blood_group);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns compact JSON text with no spacing, never null.
		return json.toString();
	}
}
