/*
 * Persistence contract for the unit entity: creating a new model by id, paged listing and a total
 * count, beyond the base persistence operations.
 */
package tj.edinicy.izmerenija.service.persistence;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.service.persistence.BasePersistence;

import java.util.List;

import tj.edinicy.izmerenija.model.EdinicyIzmerenija;

@ProviderType
public interface EdinicyIzmerenijaPersistence
	extends BasePersistence<EdinicyIzmerenija> {

	public EdinicyIzmerenija create(long edinicy_izmerenija_id);

	public List<EdinicyIzmerenija> findAll(int start, int end);

	public int countAll();

}
