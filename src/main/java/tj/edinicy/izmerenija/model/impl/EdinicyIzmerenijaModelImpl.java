/*
 * Backs the entity with one long field that is both its only column and its primary key. Ordering,
 * cloning, comparison and XML output all derive from that id, and caching is switched off for
 * entity and finder lookups.
 */
package tj.edinicy.izmerenija.model.impl;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.model.impl.BaseModelImpl;

import java.io.Serializable;

import tj.edinicy.izmerenija.model.EdinicyIzmerenija;

@ProviderType
public class EdinicyIzmerenijaModelImpl
	extends BaseModelImpl<EdinicyIzmerenija> {

	/**
	 * Appended by the persistence's findAll query, so listings come back in ascending id order.
	 */
	public static final String ORDER_BY_JPQL =
		" ORDER BY edinicyIzmerenija.edinicy_izmerenija_id ASC";

	public long getEdinicy_izmerenija_id() {
		return _edinicy_izmerenija_id;
	}

	public void setEdinicy_izmerenija_id(long edinicy_izmerenija_id) {
		_edinicy_izmerenija_id = edinicy_izmerenija_id;
	}

	@Override
	public Class<?> getModelClass() {
		return EdinicyIzmerenija.class;
	}

	@Override
	public String getModelClassName() {
		return EdinicyIzmerenija.class.getName();
	}

	@Override
	public Serializable getPrimaryKeyObj() {
		// Autoboxed to Long, which matches the Long cast in setPrimaryKeyObj.
		return _edinicy_izmerenija_id;
	}

	@Override
	public void setPrimaryKeyObj(Serializable primaryKeyObj) {
		// A key that is not a Long throws ClassCastException, and null throws NullPointerException
		// on unboxing.
		setEdinicy_izmerenija_id((Long)primaryKeyObj);
	}

	@Override
	public boolean isEntityCacheEnabled() {
		return false;
	}

	@Override
	public boolean isFinderCacheEnabled() {
		return false;
	}

	@Override
	public Object clone() {
		// Copies only the id into a fresh instance.
		EdinicyIzmerenijaImpl edinicyIzmerenijaImpl =
			new EdinicyIzmerenijaImpl();

		edinicyIzmerenijaImpl.setEdinicy_izmerenija_id(
			getEdinicy_izmerenija_id());

		return edinicyIzmerenijaImpl;
	}

	@Override
	public int compareTo(EdinicyIzmerenija edinicyIzmerenija) {
		// Orders by id ascending, so comparing 601 with 603 gives a negative value.
		return Long.compare(
			getEdinicy_izmerenija_id(),
			edinicyIzmerenija.getEdinicy_izmerenija_id());
	}

	@Override
	public String toXmlString() {
		// For id 7 this yields
		// <model><model-name>tj.edinicy.izmerenija.model.EdinicyIzmerenija</model-name><column><column-name>edinicy_izmerenija_id</column-name><column-value><![CDATA[7]]></column-value></column></model>.
		return "<model><model-name>" + getModelClassName() +
			"</model-name><column><column-name>edinicy_izmerenija_id" +
				"</column-name><column-value><![CDATA[" +
					getEdinicy_izmerenija_id() +
						"]]></column-value></column></model>";
	}

	private long _edinicy_izmerenija_id;

}
