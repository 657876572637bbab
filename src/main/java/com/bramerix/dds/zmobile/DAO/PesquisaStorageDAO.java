/*
 * Keeps saved search parameters as JSON text in the PesquisaStorage table, keyed by a string id.
 * savePesquisaStorage first reads the id through getPesquisaStorageById and then chooses between
 * insert and update, so the two calls open and close the database one after the other.
 * PESQUISA_PRODUTO_ID is a fixed key string for that id.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.PesquisaStorage;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

public class PesquisaStorageDAO {

	public final String PESQUISA_PRODUTO_ID = "PESQUISA_PRODUTO";
	private ConexaoSQLite sqliteDatabase;
	
	public PesquisaStorageDAO(ConexaoSQLite conexao){
		this.sqliteDatabase = conexao;
	}

	/**
	 * Returns a new PesquisaStorage filled from the matching row, or left as constructed when
	 * there is no match or the query fails. Columns are read by name, so their order in the table
	 * does not matter.
	 */
	public PesquisaStorage getPesquisaStorageById(String id){
		PesquisaStorage pesquisaStorage = new PesquisaStorage();
		if (id == ""){
			return pesquisaStorage;
		}
		SQLiteDatabase banco = sqliteDatabase.getReadableDatabase();
		Cursor cursor = null;
		try {
			String query = "SELECT * FROM PesquisaStorage WHERE PesquisaStorageID = ?";
			cursor = banco.rawQuery(query, new String[]{String.valueOf(id)});
			if (cursor != null){
				cursor.moveToFirst();
			}
			if (cursor.getCount() > 0){
				pesquisaStorage.setPesquisaStorageId(cursor.getString(cursor.getColumnIndex("PesquisaStorageID")));
				pesquisaStorage.setPesquisaStorageParametrosJSON(cursor.getString(cursor.getColumnIndex("PesquisaStorageParametrosJSON")));				
			}
		} catch (Exception e) {
			Log.d("DB_ERROR","NAO FOI POSSIVEL RECUPERAR A PESQUISA STORAGE!!!");
		} finally {
			//fecha o cursos e o banco de dados
			cursor.close();
			banco.close();
		}
		return pesquisaStorage;
	}
	
	/**
	 * Acts as an upsert: an empty id on the record read back is treated as "not stored yet", so
	 * the id is added to the values and the row is inserted. Otherwise only the JSON column of the
	 * existing row is updated. Failures are only logged and the method returns normally either
	 * way.
	 */
	public void savePesquisaStorage(PesquisaStorage pesquisaStorage){
		PesquisaStorage pesquisaStorageBd = getPesquisaStorageById(pesquisaStorage.getPesquisaStorageId());
		
		ContentValues values = new ContentValues();
		values.put("PesquisaStorageParametrosJSON", pesquisaStorage.getPesquisaStorageParametrosJSON());
		
		if (pesquisaStorageBd.getPesquisaStorageId().equals("")){
			SQLiteDatabase banco = sqliteDatabase.getWritableDatabase();
			try {
				values.put("PesquisaStorageID", pesquisaStorage.getPesquisaStorageId());
				banco.insert("PesquisaStorage", null, values);
			} catch (Exception e) {
				Log.d("sql",e.getMessage());
			} finally {
				//fecha banco dados
				banco.close();
			}
		}else{
			SQLiteDatabase banco = sqliteDatabase.getWritableDatabase();
			try {
				banco.update("PesquisaStorage", values, "PesquisaStorageID = ?", new String[]{String.valueOf(pesquisaStorage.getPesquisaStorageId())});	
			} catch (Exception e) {
				Log.d("sql",e.getMessage());
			}finally{
				banco.close();
			}
		}			
		
	}
}
