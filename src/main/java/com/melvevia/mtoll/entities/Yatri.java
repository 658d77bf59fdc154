/*
 * Holds one record tied to an account: a local id and svrPkId, the account id, a description, a
 * mobile number, an id proof with its detail and type, sex, age, blood group, an update time
 * string and an int sync flag. Setters store values unchecked, and getters return them exactly as
 * stored.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the yatri table in db
 */
public class Yatri {
    /**
     * The ids and proof_type are boxed (Long, Integer), so they read null until set; unboxing one
     * of them into long or int while it is null throws NullPointerException.
     */
    private Long id;
    private Long svrPkId;
    private Long account_id;
    private String description;
    private String mobile_no;
    private String id_proof;
    private String proofDetail;
    private Integer proof_type;
    private String sex;
    /**
     * age is a primitive int, so an unset age reads 0 and cannot be told apart from a stored 0.
     */
    private int age;
    private String blood_group;
    /**
     * updated_on is plain text; nothing here parses it or refreshes it when other fields change.
     */
    private String updated_on;
    private int isSynched;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSvrPkId() {
        return svrPkId;
    }

    public void setSvrPkId(Long svrPkId) {
        this.svrPkId = svrPkId;
    }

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

    public String getId_proof() {
        return id_proof;
    }

    public void setId_proof(String id_proof) {
        this.id_proof = id_proof;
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

    public String getUpdated_on() {
        return updated_on;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
