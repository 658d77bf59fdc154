package com.melvevia.mtoll.resources;

import android.content.Context;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.dto.CouponDTO;
import com.melvevia.mtoll.dto.RoadStatusDTO;
import com.melvevia.mtoll.dto.TripDTO;
import com.melvevia.mtoll.dto.TripStatusDTO;
import com.melvevia.mtoll.dto.YatriDTO;
import com.melvevia.mtoll.dto.YatriDocumentTypeDTO;
import com.melvevia.mtoll.entities.Coupon;
import com.melvevia.mtoll.entities.RoadStatus;
import com.melvevia.mtoll.entities.Trip;
import com.melvevia.mtoll.entities.Yatri;
import com.melvevia.mtoll.entities.YatriDocumentType;
import java.util.List;

/*
 * Syncs lists of server DTOs into the local database (document types, yatris, road statuses,
 * coupons and trips): each record is updated if its server id is already stored, otherwise
 * created, and marked as synched. Errors are silently ignored.
 */
public class BussinessLogic {


    /**
     * Upserts each document type by its server id and marks it synched. An empty list writes
     * nothing. A null list, or any exception on one record, ends the method without a trace.
     * Records already written stay in place, and the rest of the list is skipped.
     */
    public static void setAllYatriDocumentType(List<YatriDocumentTypeDTO> yatriDocumentTypeDTOs , Context mContext)
    {
        try
        {
            // One data source serves the whole list. Every lookup and write in this loop goes
            // through it.
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for ( YatriDocumentTypeDTO yatriDocumentTypeDTO : yatriDocumentTypeDTOs )
            {
                Resources.setPrintLine("Json Object to Post >> YatriDocumentType  >> yatriDocumentTypeDTO.getId()>>> "+yatriDocumentTypeDTO.getId());
                Resources.setPrintLine("Json Object to Post >> YatriDocumentType  >> yatriDocumentTypeDTO.getDescription()>>> "+yatriDocumentTypeDTO.getDescription());
                Resources.setPrintLine("Json Object to Post >> YatriDocumentType  >> yatriDocumentTypeDTO.getDetail()>>> "+yatriDocumentTypeDTO.getDetail());
                // the token itself is not written to the log
                Resources.setPrintLine("Json Object to Post >> YatriDocumentType  >> yatriDocumentTypeDTO.getToken()>>> "+(yatriDocumentTypeDTO.getToken() != null ? "****" : null));

                // The server id is quoted into the condition, so an id of 42 gives SvrPkId='42'. A
                // null id gets this far, and then getId().longValue() below throws
                // NullPointerException, ending the loop.
                String strCondition = "SvrPkId="+"'"+yatriDocumentTypeDTO.getId()+"'";
                YatriDocumentType yatriDocumentType = dataSource.detailYatriDocumentType(strCondition);
                // Both branches set the same fields. A field added to one must be added to the
                // other, or records that are created and records that are updated will differ.
                if(yatriDocumentType != null )
                {
                    // The cast keeps only the low 32 bits, so an id of 4294967297 is stored as 1.
                    // Ids above Integer.MAX_VALUE do not survive it.
                    yatriDocumentType.setSvrId((int) yatriDocumentTypeDTO.getId().longValue());
                    yatriDocumentType.setDescription(yatriDocumentTypeDTO.getDescription());
                    yatriDocumentType.setDetail(yatriDocumentTypeDTO.getDetail());
                    yatriDocumentType.setIsSynched(1);
                    dataSource.updateYatriDocumentType(yatriDocumentType);
                }

                else{
                    yatriDocumentType = new YatriDocumentType();
                    yatriDocumentType.setSvrId((int) yatriDocumentTypeDTO.getId().longValue());
                    yatriDocumentType.setDescription(yatriDocumentTypeDTO.getDescription());
                    yatriDocumentType.setDetail(yatriDocumentTypeDTO.getDetail());
                    yatriDocumentType.setIsSynched(1);
                    dataSource.createYatriDocumentType(yatriDocumentType);
                }
            }
        }
        catch (Exception e)
        {

        }

    }

    /**
     * Upserts each yatri by its server id and marks it synched. An empty list writes nothing. A
     * null list, or any exception on one record, ends the method without a trace. Earlier records
     * stay written, and later ones are skipped.
     */
    public static void setAllYatri(List<YatriDTO> yatriDTOS , Context mContext)
    {
        try
        {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for ( YatriDTO yatriDTO : yatriDTOS )
            {
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getId()>>> "+yatriDTO.getId());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getDescription()>>> "+yatriDTO.getDescription());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getAccount_id()>>> "+yatriDTO.getAccount_id());
                // The mobile number and proof details go to the log as they are; only token values
                // are masked in this class.
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getMobile_no()>>> "+yatriDTO.getMobile_no());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getId_proof()>>> "+yatriDTO.getId_proof());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getProof_detail()>>> "+yatriDTO.getProofDetail());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getProof_type()>>> "+yatriDTO.getProof_type());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getSex()>>> "+yatriDTO.getSex());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getAge()>>> "+yatriDTO.getAge());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getBlood_group()>>> "+yatriDTO.getBlood_group());

                // Matched as quoted text, so an id of 7 gives SvrPkId='7'. A null id gives
                // SvrPkId='null', and then longValue() below throws.
                String strCondition = "SvrPkId="+"'"+yatriDTO.getId()+"'";
                Yatri yatri = dataSource.detailYatri(strCondition);
                if(yatri != null )
                {
                    // Yatri keeps the full long server id, while the other record types cast it to
                    // int.
                    yatri.setSvrPkId(yatriDTO.getId().longValue());
                    yatri.setDescription(yatriDTO.getDescription());
                    yatri.setAccount_id(yatriDTO.getAccount_id());
                    yatri.setMobile_no(yatriDTO.getMobile_no());
                    yatri.setId_proof(yatriDTO.getId_proof());
                    yatri.setProofDetail(yatriDTO.getProofDetail());
                    yatri.setProof_type(yatriDTO.getProof_type());
                    yatri.setSex(yatriDTO.getSex());
                    yatri.setAge(yatriDTO.getAge());
                    yatri.setBlood_group(yatriDTO.getBlood_group());
                    yatri.setIsSynched(1);
                    dataSource.updateYatri(yatri);
                }

                else{
                    yatri = new Yatri();
                    yatri.setSvrPkId(yatriDTO.getId().longValue());
                    yatri.setDescription(yatriDTO.getDescription());
                    yatri.setAccount_id(yatriDTO.getAccount_id());
                    yatri.setMobile_no(yatriDTO.getMobile_no());
                    yatri.setId_proof(yatriDTO.getId_proof());
                    yatri.setProofDetail(yatriDTO.getProofDetail());
                    yatri.setProof_type(yatriDTO.getProof_type());
                    yatri.setSex(yatriDTO.getSex());
                    yatri.setAge(yatriDTO.getAge());
                    yatri.setBlood_group(yatriDTO.getBlood_group());
                    yatri.setIsSynched(1);
                    dataSource.createYatri(yatri);
                }
            }
        }
        catch (Exception e)
        {

        }

    }


    /**
     * Upserts each road status by its server id and marks it synched. An empty list writes
     * nothing. A null list, any null numeric field or any value that fails to parse ends the
     * method without a trace. Records already written stay in place.
     */
    public static void setAllRoadStatus(List<RoadStatusDTO> roadStatusDTOs , Context mContext)
    {
        try
        {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for ( RoadStatusDTO roadStatusDTO : roadStatusDTOs )
            {
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getId()>>> "+roadStatusDTO.getId());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getAccountId()>>> "+roadStatusDTO.getAccountId());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getCategoryId()>>> "+roadStatusDTO.getCategoryId());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getCategoryTypeId()>>> "+roadStatusDTO.getCategoryTypeId());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getRouteId()>>> "+roadStatusDTO.getRouteId());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getUserDetails>>> "+roadStatusDTO.getUserDetails());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getVehicleDetails()>>> "+roadStatusDTO.getVehicleDetails());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getVehicleImage()>>> "+roadStatusDTO.getVehicleImage());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getDescription()>>> "+roadStatusDTO.getDescription());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getStatusImage1()>>> "+roadStatusDTO.getStatusImage1());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getStatusImage2()>>> "+roadStatusDTO.getStatusImage2());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getStatusImage3()>>> "+roadStatusDTO.getStatusImage3());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getStatusAudio()>>> "+roadStatusDTO.getStatusAudio());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getLongitude()>>> "+roadStatusDTO.getLongitude());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getLatitude()>>> "+roadStatusDTO.getLatitude());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getLocation()>>> "+roadStatusDTO.getLocation());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getstatusDateTime>>> "+roadStatusDTO.getStatusDateTime());
                // the token itself is not written to the log
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getToken()>>> "+(roadStatusDTO.getToken() != null ? "****" : null));


                // Unlike the other lookups, this one matches on SvrId and leaves the id unquoted.
                // An id of 42 gives the condition SvrId=42, with the value placed in the text as
                // it stands.
                String strCondition = "SvrId="+roadStatusDTO.getId();
                RoadStatus roadStatus = dataSource.detailRoadStatus(strCondition);
                if(roadStatus != null  )
                {
                    // Each number is turned into text and parsed back. A null value becomes the
                    // text "null", and a value beyond the int range, such as 3000000000, throws
                    // NumberFormatException instead of wrapping. Either one ends the whole sync
                    // through the catch below.
                    roadStatus.setSvrId(Integer.parseInt(roadStatusDTO.getId()+""));
                    roadStatus.setAccountId(Integer.parseInt(roadStatusDTO.getAccountId()+""));
                    roadStatus.setCategoryId(Integer.parseInt(roadStatusDTO.getCategoryId()+""));
                    roadStatus.setCategoryTypeId(Integer.parseInt(roadStatusDTO.getCategoryTypeId()+""));
                    roadStatus.setRouteId(Integer.parseInt(roadStatusDTO.getRouteId()+""));
                    roadStatus.setUserDetails(roadStatusDTO.getUserDetails());
                    roadStatus.setVehicleDetails(roadStatusDTO.getVehicleDetails());
                    roadStatus.setVehicleImage(roadStatusDTO.getVehicleImage());
                    roadStatus.setDescription(roadStatusDTO.getDescription());
                    roadStatus.setStatusImage1(roadStatusDTO.getStatusImage1());
                    roadStatus.setStatusImage2(roadStatusDTO.getStatusImage2());
                    roadStatus.setStatusImage3(roadStatusDTO.getStatusImage3());
                    roadStatus.setStatusAudio(roadStatusDTO.getStatusAudio());
                    roadStatus.setLongitude(roadStatusDTO.getLongitude());
                    roadStatus.setLatitude(roadStatusDTO.getLatitude());
                    roadStatus.setLocation(roadStatusDTO.getLocation());
                    roadStatus.setStatusDateTime(roadStatusDTO.getStatusDateTime());
                    // The token is masked in the log above but is stored in full in the local
                    // record.
                    roadStatus.setToken(roadStatusDTO.getToken());
                    roadStatus.setIsSynched(1);
                    dataSource.updateRoadStatus(roadStatus);
                }
                else{
                    roadStatus = new RoadStatus();
                    roadStatus.setSvrId(Integer.parseInt(roadStatusDTO.getId()+""));
                    roadStatus.setAccountId(Integer.parseInt(roadStatusDTO.getAccountId()+""));
                    roadStatus.setCategoryId(Integer.parseInt(roadStatusDTO.getCategoryId()+""));
                    roadStatus.setCategoryTypeId(Integer.parseInt(roadStatusDTO.getCategoryTypeId()+""));
                    roadStatus.setRouteId(Integer.parseInt(roadStatusDTO.getRouteId()+""));
                    roadStatus.setUserDetails(roadStatusDTO.getUserDetails());
                    roadStatus.setVehicleDetails(roadStatusDTO.getVehicleDetails());
                    roadStatus.setVehicleImage(roadStatusDTO.getVehicleImage());
                    roadStatus.setDescription(roadStatusDTO.getDescription());
                    roadStatus.setStatusImage1(roadStatusDTO.getStatusImage1());
                    roadStatus.setStatusImage2(roadStatusDTO.getStatusImage2());
                    roadStatus.setStatusImage3(roadStatusDTO.getStatusImage3());
                    roadStatus.setStatusAudio(roadStatusDTO.getStatusAudio());
                    roadStatus.setLongitude(roadStatusDTO.getLongitude());
                    roadStatus.setLatitude(roadStatusDTO.getLatitude());
                    roadStatus.setLocation(roadStatusDTO.getLocation());
                    roadStatus.setStatusDateTime(roadStatusDTO.getStatusDateTime());
                    roadStatus.setToken(roadStatusDTO.getToken());
                    roadStatus.setIsSynched(1);
                    dataSource.createRoadStatus(roadStatus);
                }
            }
        }
        catch (Exception e)
        {

        }
    }


    /**
     * Upserts each coupon by its server id and marks it synched. An empty list writes nothing. A
     * null list, or a null id, client id or account id, ends the method without a trace, leaving
     * earlier coupons written.
     */
    public static void setAllCoupon(List<CouponDTO> couponDTOs , Context mContext)
    {
        try
        {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for ( CouponDTO couponDTO : couponDTOs )
            {
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getId()>>> "+couponDTO.getId());
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getClientId()>>> "+couponDTO.getClientId());
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getAccountId()>>> "+couponDTO.getAccountId());
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getCouponCode()>>> "+couponDTO.getCouponCode());
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getRedeemAmount()>>> "+couponDTO.getRedeemAmount());
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getRedeemDateTime()>>> "+couponDTO.getRedeemDateTime());
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getIsRedeem()>>> "+couponDTO.getIsRedeem());

                String strCondition = "SvrPkId="+"'"+couponDTO.getId()+"'";
                Coupon coupon = dataSource.detailCoupon(strCondition);
                if(coupon != null )
                {
                    // Server, client and account ids are each cast to int, so values past the int
                    // range wrap. For example, 4294967298 becomes 2.
                    coupon.setSvrId((int)couponDTO.getId().longValue());
                    coupon.setClientId((int)couponDTO.getClientId().longValue());
                    coupon.setAccountId((int)couponDTO.getAccountId().longValue());
                    coupon.setCouponCode(couponDTO.getCouponCode());
                    // The amount is stored as text. 12.5 becomes "12.5", and a null amount becomes
                    // "null".
                    coupon.setRedeemAmount(couponDTO.getRedeemAmount()+"");
                    coupon.setRedeemDateTime(couponDTO.getRedeemDateTime());
                    // The redeem flag is stored as 1 for true and 0 otherwise.
                    coupon.setIsRedeem(couponDTO.getIsRedeem() == true ? 1 : 0 );
                    coupon.setIsSynched(1);
                    dataSource.updateCoupon(coupon);
                }else{
                    coupon = new Coupon();
                    coupon.setSvrId((int)couponDTO.getId().longValue());
                    coupon.setClientId((int)couponDTO.getClientId().longValue());
                    coupon.setAccountId((int)couponDTO.getAccountId().longValue());
                    coupon.setCouponCode(couponDTO.getCouponCode());
                    coupon.setRedeemAmount(couponDTO.getRedeemAmount()+"");
                    coupon.setRedeemDateTime(couponDTO.getRedeemDateTime());
                    coupon.setIsRedeem(couponDTO.getIsRedeem() == true ? 1 : 0 );
                    coupon.setIsSynched(1);
                    dataSource.createCoupon(coupon);
                }
            }

        }
        catch (Exception e)
        {

        }

    }

    /**
     * Upserts each trip by its server id, marks it synched, and then syncs that trip's status
     * list. An empty list writes nothing. A null list, or a null id or account id, ends the method
     * without a trace. Trips already written stay in place.
     */
    public static void setAllTrip(List<TripDTO> tripDTOs , Context mContext)
    {
        try
        {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for ( TripDTO tripDTO : tripDTOs )
            {
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getId()>>> "+tripDTO.getId());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getAccountId()>>> "+tripDTO.getAccountId());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getTripNumber()>>> "+tripDTO.getTripNumber());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getSourceAddress()>>> "+tripDTO.getSourceAddress());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getSourceLatitude()>>> "+tripDTO.getSourceLatitude());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getSourceLongitude()>>> "+tripDTO.getSourceLongitude());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getDestinationAddress()>>> "+tripDTO.getDestinationAddress());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getDestinationLatitude()>>> "+tripDTO.getDestinationLatitude());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getDestinationLongitude()>>> "+tripDTO.getDestinationLongitude());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getTripStats()>>> "+tripDTO.getTripStats());

                String strCondition = "SvrPkId="+"'"+tripDTO.getId()+"'";
                Trip trip = dataSource.detailTrip(strCondition);
                if(trip != null )
                {
                    // Server and account ids are cast to int, so an id of 4294967297 is stored as
                    // 1.
                    trip.setSvrId((int)tripDTO.getId().longValue());
                    trip.setAccountId((int)tripDTO.getAccountId().longValue());
                    trip.setTripNumber(tripDTO.getTripNumber());
                    trip.setSourceAddress(tripDTO.getSourceAddress());
                    trip.setSourceLatitude(tripDTO.getSourceLatitude());
                    trip.setSourceLongitude(tripDTO.getSourceLongitude());
                    trip.setDestinationAddress(tripDTO.getDestinationAddress());
                    trip.setDestinationLatitude(tripDTO.getDestinationLatitude());
                    trip.setDestinationLongitude(tripDTO.getDestinationLongitude());
                    trip.setTripStats(tripDTO.getTripStats());
                    trip.setIsSynched(1);
                    dataSource.updateTrip(trip);
                }else{
                    trip = new Trip();
                    trip.setSvrId((int)tripDTO.getId().longValue());
                    trip.setAccountId((int)tripDTO.getAccountId().longValue());
                    trip.setTripNumber(tripDTO.getTripNumber());
                    trip.setSourceAddress(tripDTO.getSourceAddress());
                    trip.setSourceLatitude(tripDTO.getSourceLatitude());
                    trip.setSourceLongitude(tripDTO.getSourceLongitude());
                    trip.setDestinationAddress(tripDTO.getDestinationAddress());
                    trip.setDestinationLatitude(tripDTO.getDestinationLatitude());
                    trip.setDestinationLongitude(tripDTO.getDestinationLongitude());
                    trip.setTripStats(tripDTO.getTripStats());
                    trip.setIsSynched(1);
                    dataSource.createTrip(trip);
                }

                // The trip's statuses are synced right after the trip itself is written, inside
                // the same try. An exception raised there also stops the remaining trips in this
                // list.
                List<TripStatusDTO> tripStatusDTOs = tripDTO.getTripStatusDTOs();
                setAllTripStatus(tripStatusDTOs,mContext);
            }

        }
        catch (Exception e)
        {

        }

    }

}
