/*
 * Declares the unit entity's contract: a single long primary key on top of Liferay's base and
 * persisted model behavior, implemented by the class the annotation names.
 */
package tj.edinicy.izmerenija.model;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.annotation.ImplementationClassName;
import com.liferay.portal.kernel.model.BaseModel;
import com.liferay.portal.kernel.model.PersistedModel;

@ImplementationClassName("tj.edinicy.izmerenija.model.impl.EdinicyIzmerenijaImpl")
@ProviderType
public interface EdinicyIzmerenija
	extends BaseModel<EdinicyIzmerenija>, PersistedModel {

	public long getEdinicy_izmerenija_id();

	public void setEdinicy_izmerenija_id(long edinicy_izmerenija_id);

}
