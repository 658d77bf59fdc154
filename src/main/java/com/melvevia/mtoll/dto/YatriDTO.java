/*
 * Read-only traveller bean whose field names mix snake_case, such as account_id and mobile_no,
 * with camelCase, and the getters keep those spellings. proof_type is a boxed Integer that may be
 * null, while age is a primitive int that reads 0 when unset.
 */
package com.melvevia.mtoll.dto;

/**
 * A traveller (yatri) of the account, as the server stores it.
 */
public class YatriDTO {

	private Long id;
	private String description;
	private Long account_id;
	private String mobile_no;
	private String id_proof;
	private String proofDetail;
	private Integer proof_type;
	private String sex;
	private int age;
	private String blood_group;

	public Long getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public Long getAccount_id() {
		return account_id;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public String getId_proof() {
		return id_proof;
	}

	public String getProofDetail() {
		return proofDetail;
	}

	public Integer getProof_type() {
		return proof_type;
	}

	public String getSex() {
		return sex;
	}

	public int getAge() {
		return age;
	}

	public String getBlood_group() {
		return blood_group;
	}
}
